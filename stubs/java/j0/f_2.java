// Stands for androidx.core's ResourcesCompat (its private sTempTypedValue).
package j0;

import android.util.TypedValue;

public final class f_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
}
