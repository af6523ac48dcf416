/*
 * Deferred action that opens AlbumDetailsActivity for one album, passing its id, name and artist
 * as the extras "albumId", "albumName" and "artistName". Nothing starts until onAction is called,
 * which AlbumAdapter leaves to the host's showInterstitialAfterDelay.
 */
package app.adapter;

import android.content.Intent;

import com.dorlara.video.musicplayer.Activities.AlbumDetailsActivity;

import callbacks.ActionCallback;
import app.models.Album;

public final class AlbumClickAction implements ActionCallback {

    public final AlbumAdapter adapter;
    public final Album album;

    public AlbumClickAction(AlbumAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }


    @Override
    public void onAction() {
        adapter.host.startActivity(
                new Intent(adapter.host, AlbumDetailsActivity.class)
                        .putExtra("albumId", album.id)
                        .putExtra("albumName", album.name)
                        .putExtra("artistName", album.artist)
        );
    }
}
