// Stands for NewPipeExtractor's MediaCCC live-stream link pattern.
package extractor;

import java.util.regex.Pattern;

public final class MediaCCCLiveStreamLinks {
    public static final Pattern PATTERN = Pattern.compile("live\\.media\\.ccc\\.de");
}
