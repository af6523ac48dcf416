// Stands for a library's flag set.
package flags;

public class FlagSet {
}
