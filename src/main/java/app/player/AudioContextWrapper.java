/*
 * Context wrapper that answers AUDIO_SERVICE requests from the application context and every other
 * system-service request from the wrapped base context.
 */
package app.player;

import android.content.Context;
import android.content.ContextWrapper;

@SuppressWarnings("java:S110")
public final class AudioContextWrapper extends ContextWrapper {

    public AudioContextWrapper(final Context base) {
        super(base);
    }

    @Override
    public final Object getSystemService(final String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }

        return super.getSystemService(name);
    }
}
