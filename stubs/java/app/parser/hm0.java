// Stands for a GMA object with a release call (n).
package app.parser;

public interface hm0 {
    void n();
}
