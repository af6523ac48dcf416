/*
 * The image_versions2 object of an item: its list of candidates, each holding one url, or null
 * when the key is missing.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

import java.util.ArrayList;

public class ImageVersionModel {
    public ArrayList<CandidatesModel> candidates;

    public ArrayList<CandidatesModel> getCandidates() {
        return candidates;
    }
}
