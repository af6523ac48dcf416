// Stands for a flag value supplier interface.
package flags;

public interface FlagValueSupplier {
    Object supply();
}
