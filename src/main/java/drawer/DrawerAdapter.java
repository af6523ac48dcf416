/*
 * Adapter for the navigation drawer list. It builds a row per position from a DrawerItem, showing
 * the item's icon and title and an ad tag only for "More Apps". Each row gets two click handlers:
 * the whole row closes the drawer depending on position, and the header layout gets a debounced
 * DrawerClickListener that opens screens through the listener field. The context must be a
 * DashboardActivity, because the row click handler casts it.
 */
package drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.R;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Objects;

public final class DrawerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, not copied, so row count follows the caller's list.
     */
    public ArrayList<DrawerItem> items;
    public DrawerListener listener;
    public AppPreferences preferences;

    public interface DrawerListener { }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the DrawerItem.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.items = items;
        this.preferences = new AppPreferences(context);
    }

    /**
     * A new row is inflated on each call; the passed view is not reused.
     */
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        View inflate =
                LayoutInflater.from(this.context).inflate(R.layout.drawer_list_item, viewGroup, false);
        this.preferences.preferences.getBoolean("purchase_key", false);
        LinearLayout linearLayout = inflate.findViewById(R.id.ll_header);
        ImageView imageView = inflate.findViewById(R.id.iv_item_icon);
        TextView textView = inflate.findViewById(R.id.tv_item_name);
        // The ad tag shows only when the title equals "More Apps" exactly.
        inflate.findViewById(R.id.ivAdTag).setVisibility(
                !this.items.get(i).title.equals("More Apps") ? View.GONE : View.VISIBLE);
        imageView.setImageResource(this.items.get(i).iconRes);
        textView.setText(this.items.get(i).title);
        inflate.setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                // Throws ClassCastException if the adapter was built with any other context.
                DashboardActivity dashboardActivity = (DashboardActivity) DrawerAdapter.this.context;
                Objects.requireNonNull(dashboardActivity);
                // Position 0 always closes the drawer, positions 1, 3, 4 and 5 close it when open,
                // position 2 also asks for storage and camera permissions.
                if (i != 0) {
                    if (i == 1) {
                        if (!dashboardActivity.drawerLayout.isOpen()) {
                            return;
                        }
                    } else if (i == 2) {
                        // The drawer is closed before the permission dialog appears.
                        if (dashboardActivity.drawerLayout.isOpen()) {
                            dashboardActivity.drawerLayout.close();
                        }
                        // Request code 4 is what the activity's permission result callback
                        // receives for this request.
                        ActivityCompat.requestPermissions(dashboardActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 4);
                        return;
                    } else if (i == 3) {
                        if (!dashboardActivity.drawerLayout.isOpen()) {
                            return;
                        }
                    } else if (i == 4) {
                        if (!dashboardActivity.drawerLayout.isOpen()) {
                            return;
                        }
                    } else if (i == 5) {
                        if (!dashboardActivity.drawerLayout.isOpen()) {
                            return;
                        }
                    } else {
                        // Positions 6 and above leave the drawer as it is.
                        return;
                    }
                }
                dashboardActivity.drawerLayout.close();
            }
        });
        // The header gets its own debounced listener, so taps inside it open a screen for this
        // position at most once per two seconds.
        linearLayout.setOnClickListener(new DrawerClickListener(this.listener, this.items.get(i), i));
        return inflate;
    }
}
