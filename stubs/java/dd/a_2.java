// Stands for kotlinx-coroutines' updateUndispatchedCompletion.
package dd;

public final class a_2 {
    public static pi.a1_2 M(zh.d_2 continuation, zh.f_2 context) {
        return null;
    }
}
