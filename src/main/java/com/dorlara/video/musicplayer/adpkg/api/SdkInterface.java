/*
 * Callback pair reporting either a loaded ListModel or a failed initialisation.
 */
package com.dorlara.video.musicplayer.adpkg.api;

public interface SdkInterface {
     void onSDKInit(ListModel listModel);
     void onSDKFailed();
}
