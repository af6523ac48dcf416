// Stands for an RxJava error consumer that drops the error.
package app.parser;

public final class ErrorConsumer implements ch.b_2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object o) {
    }
}
