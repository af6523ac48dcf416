// Stands for a library's default flag set.
package flags;

public final class FlagDefaults {
    public static final FlagSet INSTANCE = new FlagSet();
}
