// Stands for kotlin's ArraysKt.asList.
package wh;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static List Q(Object[] elements) {
        return Arrays.asList(elements);
    }
}
