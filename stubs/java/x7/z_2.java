// Stands for ExoPlayer's Player (with EventListener a_2).
package x7;

public interface z_2 {
    interface a_2 {
        void p(boolean isLoading);

        void q(int reason);

        void r(f0_2 timeline, int reason);

        void z(boolean playWhenReady, int playbackState);

        void K(f_2 error);

        void a();
    }
}
