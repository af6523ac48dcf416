package config;

/**
 * Start-up state read when the application is created.
 */
public final class InitState {
    public static int value;

    private InitState() {
    }
}
