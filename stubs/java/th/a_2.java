// Stands for RxJava's Subject.
package th;

public class a_2<T> {
    public void onComplete() {
    }
}
