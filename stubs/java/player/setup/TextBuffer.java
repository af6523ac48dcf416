// Stands for a shared StringBuilder that R8 hoisted into ExoPlayer's setup code.
package player.setup;

public final class TextBuffer {
    public static final StringBuilder builder = new StringBuilder();
}
