// Stands for kotlinx-coroutines' CompletedExceptionally unwrapping (recoverResult).
package dd;

public final class Values {
    public static Object unwrap(Object value) {
        return value;
    }
}
