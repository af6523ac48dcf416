// Stands for a GMA cache created with a size.
package app.parser;

public class mf0 {
    public mf0(int size) {
    }
}
