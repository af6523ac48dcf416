package app.player;

/**
 * Every a() call returns the same n9.u_2 instance passed in.
 */
public final class MediaSourceProviderAdapter implements n9.h_2.a_2 {
    public final n9.u_2 source;

    public MediaSourceProviderAdapter(final n9.u_2 source) {
        this.source = source;
    }

    @Override
    public n9.h_2 a() {
        return this.source;
    }
}
