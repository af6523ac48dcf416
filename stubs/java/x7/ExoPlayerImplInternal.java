// Stands for ExoPlayer's ExoPlayerImplInternal (handler C, released S).
package x7;

import android.os.Message;

public class ExoPlayerImplInternal {
    public HandlerWrapper C;
    public boolean S;

    public interface HandlerWrapper {
        Message c(int what, Object obj);

        Message b(int what, int arg1);

        boolean k(int what);
    }
}
