// Stands for a GMA helper created with a mode flag.
package app.parser;

public class bi1 {
    public bi1(int mode) {
    }
}
