/*
 * Action callback that calls the host's onAdFailed whenever it runs, whatever triggered it.
 */
package app.ads;

import androidx.viewbinding.ViewBinding;
import callbacks.ActionCallback;

public final class SdkReadyCallback implements ActionCallback {
    public final BaseAdActivity<? extends ViewBinding> host;
    public SdkReadyCallback(BaseAdActivity<? extends ViewBinding> host) { this.host = host; }
    @Override
    public final void onAction() { host.onAdFailed(); }
}
