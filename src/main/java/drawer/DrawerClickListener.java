package drawer;

import android.content.Intent;
import android.view.View;

import app.ads.AdConfig;

import com.dorlara.video.musicplayer.Activities.AlbumActivity;
import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.Activities.FolderActivity;
import com.dorlara.video.musicplayer.Activities.ThemeActivity;
import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;
import com.dorlara.video.musicplayer.activity.PatternActivity;
import com.dorlara.video.musicplayer.activity.SettingsActivity;

import java.util.Objects;

import app.listeners.DownloaderOpenAction;
import app.listeners.DrawerActionHandler;
import app.listeners.FolderOpenAction;

import listeners.DebouncedClickListener;

/**
 * Listener for handling clicks on individual drawer items.
 * This class uses a debounce mechanism to prevent rapid successive clicks.
 */
public final class DrawerClickListener extends DebouncedClickListener {

    /**
     * Must be a non-null DrawerActionHandler when a click fires.
     */
    private final DrawerAdapter.DrawerListener listener;
    private final int position;

    /**
     * Constructs a new DrawerClickListener.
     *
     * @param listener The {@link DrawerAdapter.DrawerListener} to handle the item click.
     * @param item The {@link DrawerItem} that was clicked.
     * @param position The position of the clicked item in the drawer.
     */
    public DrawerClickListener(DrawerAdapter.DrawerListener listener, DrawerItem item, int position) {
        // Debounce interval: 2000 milliseconds (2 seconds)
        super(2000L);
        this.listener = listener;
        this.position = position;
    }

    /**
     * Called when a drawer item is clicked and the debounced action interval has passed.
     * Opens the screen that belongs to the clicked position.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onDebouncedClick(View view) {
        DrawerActionHandler handler = (DrawerActionHandler) this.listener;
        Objects.requireNonNull(handler);
        DashboardActivity activity = handler.activity;
        // Positions follow the order of the items given to DrawerAdapter. Reordering the list
        // changes which screen each row opens, and positions above 7 do nothing.
        switch (this.position) {
            case 0:
                // Cases 0 and 2 store launchIntent but do not start it here. Starting is left to
                // the action passed to showInterstitialAfterDelay.
                activity.launchIntent = new Intent(activity.getApplicationContext(), FolderActivity.class);
                activity.showInterstitialAfterDelay(new FolderOpenAction(handler));
                break;
            case 1:
                activity.drawerLayout.close();
                activity.launchIntent = new Intent(activity.getApplicationContext(), AlbumActivity.class);
                activity.startActivity(activity.launchIntent);
                break;
            case 2:
                activity.drawerLayout.close();
                activity.launchIntent = new Intent(activity.getApplicationContext(), DownloaderActivity.class);
                activity.showInterstitialAfterDelay(new DownloaderOpenAction(handler));
                break;
            case 3:
                activity.drawerLayout.close();
                activity.launchIntent = new Intent(activity.getApplicationContext(), VideoCutterActivity.class);
                activity.startActivity(activity.launchIntent);
                break;
            case 4:
                activity.drawerLayout.close();
                activity.launchIntent = new Intent(activity.getApplicationContext(), PatternActivity.class);
                // PatternActivity receives "pattern-status" set to "fresh".
                activity.launchIntent.putExtra("pattern-status", "fresh");
                activity.startActivity(activity.launchIntent);
                break;
            case 5:
                activity.drawerLayout.close();
                // launchIntent is not assigned here, so it keeps its previous value.
                activity.startActivity(new Intent(activity.getApplicationContext(), ThemeActivity.class));
                break;
            case 6:
                activity.drawerLayout.close();
                activity.launchIntent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                activity.startActivity(activity.launchIntent);
                break;
            case 7:
                activity.drawerLayout.close();
                AdConfig.instance.openMoreApps(activity);
                break;
            default:
                break;
        }
    }
}
