package app.listeners;

import callbacks.ActionCallback;

/**
 * Starts the screen the drawer row put in the home screen's launchIntent, once the ad is done.
 */
public final class FolderOpenAction implements ActionCallback {
    public final DrawerActionHandler handler;

    public FolderOpenAction(DrawerActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction() {
        handler.activity.startActivity(handler.activity.launchIntent);
    }
}
