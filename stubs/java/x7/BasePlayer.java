// Stands for ExoPlayer's BasePlayer (with its ListenerHolder).
package x7;

public class BasePlayer {
    public static class ListenerHolder {
        public Object a;
        public boolean b;
    }
}
