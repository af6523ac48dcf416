// Stands for kotlinx-coroutines' CoroutineScope.
package zh;

public interface Scope {
}
