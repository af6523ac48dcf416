// Stands for Gson's internal type helper ($Gson$Types), which reflect.TypeToken was copied with.
package jsonsupport;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class TypeHelper {
    private TypeHelper() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> rawTypeOf(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean sameType(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
