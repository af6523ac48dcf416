// Stands for kotlinx-coroutines' Symbol.
package qd;

public class f0_2 {
    public final String a;

    public f0_2(String symbol) {
        a = symbol;
    }
}
