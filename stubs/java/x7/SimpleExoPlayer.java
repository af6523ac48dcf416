// Stands for ExoPlayer's SimpleExoPlayer (getters, seekTo m, setPlayWhenReady n, stop p, verifyApplicationThread r, and the fields release() reads).
package x7;

import android.view.Surface;

import java.util.List;

/**
 * Getters give 0, false or null, and seek, play and stop do nothing, unlike ExoPlayer.
 */
public class SimpleExoPlayer {
    public ExoPlayerImpl c;
    public Timeline.Window a;
    public Component n;
    public Listeners l;
    public Surface o;
    public boolean p;
    public t8.MediaSource v;
    public Object m;
    public boolean y;
    public List<Object> w;

    public long getCurrentPosition() {
        return 0;
    }

    public long i() {
        return 0;
    }

    public long h() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public Timeline f() {
        return null;
    }

    public void m(int windowIndex, long positionMs) {
    }

    public void n(boolean playWhenReady) {
    }

    public boolean j() {
        return false;
    }

    public void p() {
    }

    public void r() {
    }

    public void l() {
    }

    public interface Component {
        void a();
    }

    public interface Listeners {
        void d(Object listener);
    }
}
