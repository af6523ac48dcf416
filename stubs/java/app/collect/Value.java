// Stands for kotlinx-coroutines' LockFreeLinkedListNode that a Removed marker wraps.
package app.collect;

public class Value {
}
