/*
 * Holds the Application in a final field; the static instance is null until assigned.
 */
package common;

import android.app.Application;

/**
 * Holds the running Application.
 */
public final class AppHolder {
    public static AppHolder instance;
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
