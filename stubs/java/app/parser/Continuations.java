// Stands for kotlin's IntrinsicsKt.intercepted.
package app.parser;

import zh.Continuation;

public final class Continuations {
    /**
     * Returns the continuation unchanged; Kotlin's intercepted wraps it through the context's
     * interceptor.
     */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation;
    }
}
