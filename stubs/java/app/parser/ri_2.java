// Stands for Lottie's parse exception of its JSON reader.
package app.parser;

public class ri_2 extends java.io.IOException {
}
