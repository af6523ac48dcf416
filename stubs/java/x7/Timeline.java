// Stands for ExoPlayer's Timeline (with its Window).
package x7;

public abstract class Timeline {
    public abstract boolean o();

    public abstract int n();

    public abstract Window l(int windowIndex, Window window);

    public abstract Window m(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs);

    public static class Window {
        public Object a;
        public boolean b;
        public long e;
    }
}
