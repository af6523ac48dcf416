// Stands for ExoPlayer's MediaCodecUtil.ScoreProvider.
package app.parser;

public interface og2 {
    int d(Object codecInfo);
}
