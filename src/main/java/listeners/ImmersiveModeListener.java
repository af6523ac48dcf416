package listeners;

import android.view.View;

/**
 * Puts the fixed visibility flags back on the held view whenever the reported flags lack bit 4.
 */
public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public ImmersiveModeListener(View view) {
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        View view = this.view;
        // Hide the system bars again as soon as they are no longer in fullscreen mode
        if ((i & 4) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
