package theme;

import android.view.View;

/**
 * Every theme preview image gets its own instance of this listener.
 */
public final class ThemeItemClickListener implements View.OnClickListener {
    // Clicking a theme preview does nothing.
    @Override
    public final void onClick(View view) {
    }
}
