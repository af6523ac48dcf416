// Stands for Guava's FutureCallback.
package parser;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
