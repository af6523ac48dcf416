// Stands for an audio-focus helper of the popup player.
package w2;

import android.content.Context;

public class AudioFocusHelper {
    public AudioFocusHelper(Context context) {
    }
}
