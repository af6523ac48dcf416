// Stands for kotlinx-coroutines' SystemPropsKt (AVAILABLE_PROCESSORS).
package si;

public final class o_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
