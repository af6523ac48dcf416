// Stands for kotlin's ResultKt.createFailure.
package a0;

public final class k_2 {
    public static Object D(Throwable exception) {
        return exception;
    }
}
