// Stands for a GMA flag holder (a: the flag, e(): its value).
package app.parser;

public final class yq {
    public static final yq a = new yq();

    public Object e() {
        return Boolean.FALSE;
    }
}
