package app.ui.handlers;

/**
 * Clipboard watcher that ignores every primary-clip change.
 */
public final class ClipboardChangeListener extends clipboard.ClipboardWatcher {
    @Override
    public final void onPrimaryClipChanged() {
    }
}
