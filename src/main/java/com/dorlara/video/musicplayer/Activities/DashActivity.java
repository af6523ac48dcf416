/*
 * Shows the activity_dash layout as its content, with no behaviour beyond standard AppCompat
 * activity creation.
 */
package com.dorlara.video.musicplayer.Activities;

import android.os.Bundle;

import com.dorlara.video.musicplayer.R;

import androidx.appcompat.app.AppCompatActivity;

public class DashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);
    }
}
