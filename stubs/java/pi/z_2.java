// Stands for kotlinx-coroutines' DispatchedTask.
package pi;

public interface z_2 {
    Object h();

    Throwable e(Object state);

    Object f(Object state);
}
