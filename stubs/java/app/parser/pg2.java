// Stands for ExoPlayer's MediaCodecUtil (its profile pattern).
package app.parser;

import java.util.regex.Pattern;

public final class pg2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
