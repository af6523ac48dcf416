/*
 * Loads a drawable resource by id. It tries AppCompat first with the theme applied, and falls back
 * to ContextCompat or ResourcesCompat when AppCompat is missing or fails.
 */
package app.image.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourceDrawableLoader {
    /**
     * Shared by all calls. Once the AppCompat classes are found missing, it stays false and later
     * calls go straight to ResourcesCompat.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(Context context, Context themedContext, int drawableResId, Resources.Theme theme) {
        if (appCompatEnabled) {
            try {
                // A given theme is applied by wrapping the themed context. With no theme, the
                // themed context is used as is.
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(theme != null ? new androidx.appcompat.view.ContextThemeWrapper(themedContext, theme) : themedContext, drawableResId);
            } catch (NoClassDefFoundError e) {
                appCompatEnabled = false;
            } catch (IllegalStateException e2) {
                // The exception is rethrown when both contexts belong to the same package. For a
                // context from another package, the drawable is loaded through ContextCompat
                // instead.
                if (context.getPackageName().equals(themedContext.getPackageName())) {
                    throw e2;
                }
                Object sharedState = compat.ContextCompatLock.sLock;
                return androidx.core.content.ContextCompat.getDrawable(themedContext, drawableResId);
            } catch (Resources.NotFoundException e3) {
                // Falls back to the plain resource lookup below.
            }
        }
        // Without a theme, the themed context's own theme is used.
        Resources.Theme resolvedTheme = theme == null ? themedContext.getTheme() : theme;
        Resources resources = themedContext.getResources();
        ThreadLocal<TypedValue> typedValueCache = compat.ResourcesCompatCache.sTempTypedValue;
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, drawableResId, resolvedTheme);
    }
}
