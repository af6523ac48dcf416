// Stands for RxJava's LambdaObserver.
package gh;

public class e_2<T> implements ah.b_2 {
    public e_2(ch.b_2 onNext, ch.b_2 onError) {
    }
}
