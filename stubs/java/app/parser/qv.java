// Stands for a GMA pool created with a size.
package app.parser;

public class qv {
    public qv(int size) {
    }
}
