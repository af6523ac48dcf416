// Stands for a consumer interface (accept) merged into ExoPlayer's HevcConfig by R8.
package app.parser;

public interface Callback {
    void accept(Object value);
}
