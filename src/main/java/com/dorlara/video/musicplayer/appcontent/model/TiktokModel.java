/*
 * Gson target: responsecode is kept as a String, and data is null when its key is missing.
 */
package com.dorlara.video.musicplayer.appcontent.model;

/** The TikTok-style video API's answer: {"responsecode": "200", "data": {"mainvideo": url}}. */
public class TiktokModel {
    public String responsecode;
    public Data data;

    public String getResponsecode() {
        return responsecode;
    }

    public Data getData() {
        return data;
    }

    /**
     * The object under "data"; mainvideo is null when that key is missing.
     */
    public static class Data {
        public String mainvideo;

        public String getMainvideo() {
            return mainvideo;
        }
    }
}
