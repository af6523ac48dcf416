/*
 * One tray entry: a user with a numeric pk, a full name and a picture url.
 */
package com.dorlara.video.musicplayer.appcontent.model.story;

public class TrayModel {
    public UserModel user;

    public UserModel getUser() {
        return user;
    }

    public static class UserModel {
        /**
         * A long, so ids beyond the int range still fit; 0 when the key is missing.
         */
        public long pk;
        public String full_name;
        public String profile_pic_url;

        public long getPk() {
            return pk;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
