/*
 * Registers as a primary-clip listener but its callback is empty, so clipboard changes cause no
 * action.
 */
package app.ui.handlers;

public final class ClipboardChangeListener implements android.content.ClipboardManager.OnPrimaryClipChangedListener {
    @Override
    public final void onPrimaryClipChanged() {
    }
}
