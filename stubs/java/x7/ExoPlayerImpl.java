// Stands for ExoPlayer's ExoPlayerImpl (internal f, playbackInfo s, repeatMode m, parameters q, handler e, listeners h).
package x7;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    public ExoPlayerImplInternal f;
    public State s;
    public int m;
    public PlaybackParameters q;
    public Handler e;
    public CopyOnWriteArrayList<BasePlayer.ListenerHolder> h = new CopyOnWriteArrayList<>();

    public State i(boolean resetPosition, boolean resetState, int playbackState) {
        return s;
    }

    public void m(RepeatModeChange invocation) {
    }

    public static class State {
        public boolean g;
        public int f;
    }
}
