// Stands for kotlinx-coroutines' Symbol.
package qd;

public class Symbol {
    public final String a;

    public Symbol(String symbol) {
        a = symbol;
    }
}
