package com.dorlara.video.musicplayer.Activities;

import android.os.Bundle;

import com.dorlara.video.musicplayer.R;

import j.i_2;

/**
 * Only sets the activity_dash layout; no other setup happens here.
 */
public class DashActivity extends i_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);
    }
}
