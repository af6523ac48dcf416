// Stands for a GMA load-state constant.
package parser;

public final class LoadState {
    public static final int DEFAULT = 0;
}
