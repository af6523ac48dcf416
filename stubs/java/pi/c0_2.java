// Stands for kotlinx-coroutines' Empty job state.
package pi;

public class c0_2 {
    public c0_2(boolean isActive) {
    }
}
