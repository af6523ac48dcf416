// Stands for RxJava's Observable (interval, observeOn, subscribe).
package rx;

public class Observable {
    public static Observable interval(long periodMs) {
        return new Observable();
    }

    public Observable observeOn(Object scheduler) {
        return this;
    }

    public void subscribe(Object observer) {
    }
}
