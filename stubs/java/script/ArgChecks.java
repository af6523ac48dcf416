// Stands for a script interpreter's argument-count check.
package script;

import java.util.List;

public final class ArgChecks {
    public static void checkArgCount(String name, int count, List<?> args) {
    }
}
