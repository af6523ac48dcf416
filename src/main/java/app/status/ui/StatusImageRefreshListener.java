/*
 * Reloads the image fragment's status list when the user swipes to refresh.
 */
package app.status.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class StatusImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WhatsappImageFragment fragment;

    public StatusImageRefreshListener(WhatsappImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        WhatsappImageFragment fragment = this.fragment;
        // A fresh list comes first because loadStatuses only appends, so reusing the old list
        // would show each file twice.
        fragment.statuses = new ArrayList<>();
        fragment.loadStatuses();
        // loadStatuses runs synchronously, so the spinner can stop right after it returns.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
