/*
 * Loads the native core library when the class initializes; readClock forwards a context and byte
 * array to the native getClock with zero, holding the class lock.
 */
package com.dorlara.video.musicplayer;

import android.content.Context;

public abstract class CPU {
    public static native String getClock(Context context, byte[] data, int i);

    static {
        System.loadLibrary("core");
    }

    public static String readClock(Context context, byte[] b) {
        String clock;
        synchronized (CPU.class) {
            synchronized (CPU.class) {
                synchronized (CPU.class) {
                    synchronized (CPU.class) {
                        clock = getClock(context, b, 0);
                    }
                }
            }
        }
        return clock;
    }
}
