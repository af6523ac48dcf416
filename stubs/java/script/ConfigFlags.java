// Stands for a flag holder whose supplier gives the current flags.
package script;

import java.util.function.Supplier;

public final class ConfigFlags {
    public static Supplier<Flags> SUPPLIER;

    public interface Flags {
        Object flagValue();
    }
}
