// Stands for kotlinx-coroutines' UndispatchedCoroutine.
package pi;

public class a1_2 {
}
