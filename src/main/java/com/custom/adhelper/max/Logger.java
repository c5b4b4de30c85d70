package com.custom.adhelper.max;

import android.util.Log;

import java.util.Locale;

/**
 * The ad helper's logger: writes printf-style messages to Android's log.
 */
public final class Logger {
    /**
     * Formats the message and logs it at info level under the tag.
     */
    public static void Info(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }
}
