/*
 * Forwards info messages to Android's log, skipping null, empty and whitespace-only messages.
 */
package com.dorsarex.utils;

import android.util.Log;

public class KcsLog {
   private static final boolean isPrint = true;

    public static void i(String tag, String msg) {
        if (msg != null && msg.trim().length() > 0) {
            Log.i(tag, msg);
        }
    }
}
