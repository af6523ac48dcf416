/*
 * FolderListener implementation that only stores a FolderActivity reference and adds no methods
 * itself.
 */
package app.listeners;

import com.dorlara.video.musicplayer.Activities.FolderActivity;

public final class FolderActivityHolder implements FolderListener {

    public final FolderActivity activity;

    public FolderActivityHolder(FolderActivity activity) {
        this.activity = activity;
    }
}
