/*
 * One image candidate under image_versions2.candidates, holding its url.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

public class CandidatesModel {
    public String url;

    public String getUrl() {
        return url;
    }
}
