// Stands for RxJava's LambdaObserver.
package gh;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class e_2<T> implements Disposable {
    public e_2(Consumer onNext, Consumer onError) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
