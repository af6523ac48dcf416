/*
 * Primary-clip change listener whose callback does nothing when the clipboard changes.
 */
package app.listeners;

public final class ClipChangeListener implements android.content.ClipboardManager.OnPrimaryClipChangedListener {
    @Override
    public void onPrimaryClipChanged() {
        // Clipboard changes are ignored.
    }
}
