// Stands for kotlin's ContinuationInterceptor.
package zh;

public interface e_2 {
    int y = 0;

    d_2 R(d_2 continuation);

    final class a_2 {
        public static final Object a = new Object();
    }
}
