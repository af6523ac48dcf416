// Stands for ExoPlayer's BasePlayer (with ListenerHolder a_3).
package x7;

public class a_2 {
    public static class a_3 {
        public Object a;
        public boolean b;
    }
}
