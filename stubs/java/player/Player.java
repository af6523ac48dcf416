// Stands for ExoPlayer's Player.Listener.
package player;

public class Player {
    public interface EventListener {
        void onEvent(int id, Object extras);
    }
}
