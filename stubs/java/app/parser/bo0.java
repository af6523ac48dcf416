// Stands for a GMA consumer interface (d_4).
package app.parser;

public interface bo0 {
    void d_4(Object obj);
}
