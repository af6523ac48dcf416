// Stands for ExoPlayer's Timeline (with Window c_2).
package x7;

public abstract class f0_2 {
    public abstract boolean o();

    public abstract int n();

    public abstract c_2 l(int windowIndex, c_2 window);

    public abstract c_2 m(int windowIndex, c_2 window, boolean setTag, long defaultPositionProjectionUs);

    public static class c_2 {
        public Object a;
        public boolean b;
        public long e;
    }
}
