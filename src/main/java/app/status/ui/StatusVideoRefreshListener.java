/*
 * Reloads the status fragment's list on a swipe to refresh, then stops the spinner.
 */
package app.status.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class StatusVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final StatusFragment fragment;

    public StatusVideoRefreshListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        StatusFragment fragment = this.fragment;
        // The list is replaced before loading, since loading appends to it.
        fragment.statuses = new ArrayList<>();
        fragment.loadStatuses();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
