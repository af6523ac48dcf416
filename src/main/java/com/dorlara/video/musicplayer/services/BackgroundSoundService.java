/*
 * Each start replaces any existing player with a new one for the given url and posts an ongoing
 * notification. Sound begins only when preparation ends, at the shared last position. The service
 * runs until it is stopped, and onDestroy releases the player and removes the notification.
 */
package com.dorlara.video.musicplayer.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

import java.io.File;
import java.io.IOException;

/**
 * Plays the sound of the video at extra "url" from VideoPlayActivity.lastPosition, with a
 * notification, until it is stopped.
 */
public class BackgroundSoundService extends Service implements MediaPlayer.OnPreparedListener {
    public static final int NOTIFICATION_ID = 1201;
    public MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        // The earlier player is released, so only one plays at a time.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Stops before any notification is posted.
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists has no further effect, so doing it on every
            // start is harmless.
            manager.createNotificationChannel(new NotificationChannel("background_play", "Background play", NotificationManager.IMPORTANCE_LOW));
        }
        // Reusing NOTIFICATION_ID replaces the earlier notification instead of adding another.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, "background_play")
                .setSmallIcon(R.drawable.ic_play_new)
                .setContentTitle(new File(url).getName())
                .setContentText("Playing in background")
                .setOngoing(true)
                .build());
        return START_NOT_STICKY;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // lastPosition is a long in milliseconds, cast to int for seekTo.
        mp.seekTo((int) VideoPlayActivity.lastPosition);
        mp.start();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }
}
