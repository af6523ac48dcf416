/*
 * Callback contract: onFailure carries nothing; onSuccess delivers one typed result.
 */
package callbacks;

public interface ResultCallback<T> {
    void onFailure();

    void onSuccess(T t);
}
