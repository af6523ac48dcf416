// Stands for NewPipeExtractor's MediaCCC live-stream link pattern.
package dk;

import java.util.regex.Pattern;

public final class a_2 {
    public static final Pattern a = Pattern.compile("live\\.media\\.ccc\\.de");
}
