// Stands for RxJava's LambdaObserver.
package rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LambdaObserver<T> implements Disposable {
    public LambdaObserver(Consumer onNext, Consumer onError) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
