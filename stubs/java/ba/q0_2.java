// Stands for GMA's AdDebugLogUpdater.
package ba;

import android.content.Context;

public class q0_2 {
    public q0_2(Context context) {
    }

    public app.parser.uu1 b() {
        return null;
    }
}
