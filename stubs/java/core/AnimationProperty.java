// Stands for Lottie's LottieProperty.
package core;

import android.graphics.ColorFilter;

public final class AnimationProperty {
    public static final Integer COLOR = 1;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
}
