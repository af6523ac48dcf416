// Stands for an audio-focus helper of the popup player.
package w2;

import android.content.Context;

public class c_2 {
    public c_2(Context context) {
    }
}
