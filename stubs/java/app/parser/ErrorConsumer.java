// Stands for an RxJava error consumer that drops the error.
package app.parser;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object o) {
    }
}
