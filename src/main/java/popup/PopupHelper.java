package popup;

/**
 * Types the popup player's helpers share.
 */
public final class PopupHelper {
    private PopupHelper() {
    }

    /**
     * Marks a class that acts for the popup player.
     */
    public interface PopupListener {
    }
}
