// Stands for ExoPlayer's ExoPlayerLibraryInfo.
package x7;

import java.util.HashSet;

public final class p_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "goog.exo.core";
}
