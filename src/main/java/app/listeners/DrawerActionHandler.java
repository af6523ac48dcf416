package app.listeners;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;

import drawer.DrawerAdapter;

/**
 * What the drawer rows act on: the home screen, whose launchIntent the rows fill.
 */
public final class DrawerActionHandler implements DrawerAdapter.DrawerListener {
    public final DashboardActivity activity;

    public DrawerActionHandler(DashboardActivity activity) {
        this.activity = activity;
    }
}
