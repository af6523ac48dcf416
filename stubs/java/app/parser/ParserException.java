// Stands for ExoPlayer's ParserException.
package app.parser;

public class ParserException extends java.io.IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
