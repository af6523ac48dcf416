// Stands for androidx.core's ResourcesCompat (its private sTempTypedValue).
package compat;

import android.util.TypedValue;

public final class ResourcesCompatCache {
    public static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();
}
