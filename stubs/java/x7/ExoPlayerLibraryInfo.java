// Stands for ExoPlayer's ExoPlayerLibraryInfo (registeredModules, registeredModulesString).
package x7;

import java.util.HashSet;

public final class ExoPlayerLibraryInfo {
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registeredModulesString = "goog.exo.core";
}
