// Stands for ExoPlayer's ListenerSet.Event.
package player;

public class PlayerCallbacks {
    public interface Listener {
        void dispatchRecord(Player.EventListener listener);
    }
}
