// Stands for ExoPlayer's NalUnitUtil (NAL_START_CODE).
package app.parser;

public final class NalConstants {
    public static final byte[] START_CODE = {0, 0, 0, 1};
}
