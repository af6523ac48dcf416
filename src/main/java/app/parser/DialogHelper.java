package app.parser;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Small helpers the dialogs share: a see-through window with a view looked up in it, and a two-part string.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Gives the window a plain background of the given color (0 is transparent) and finds the view.
     */
    public static View findView(int color, Window window, Dialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
