// Stands for a GMA queue created with a size.
package app.parser;

public class pd0 {
    public pd0(int size) {
    }
}
