// Stands for a shingle hash entry (hash, text, position) of a text-similarity library.
package app.parser;

public class ShingleCandidate {
    public final long hash;
    public final String text;
    public final int position;

    public ShingleCandidate(long hash, String text, int position) {
        this.hash = hash;
        this.text = text;
        this.position = position;
    }
}
