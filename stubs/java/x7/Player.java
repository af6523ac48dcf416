// Stands for ExoPlayer's Player (with its EventListener).
package x7;

public interface Player {
    interface EventListener {
        void p(boolean isLoading);

        void q(int reason);

        void r(Timeline timeline, int reason);

        void z(boolean playWhenReady, int playbackState);

        void K(ExoPlaybackException error);

        void a();
    }
}
