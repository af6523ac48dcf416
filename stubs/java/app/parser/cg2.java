// Stands for ExoPlayer's MediaCodecInfo (its name).
package app.parser;

public class cg2 {
    public String a;
}
