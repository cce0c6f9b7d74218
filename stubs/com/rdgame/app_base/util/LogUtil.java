/*
 * Every line goes out at debug level.
 */
package com.rdgame.app_base.util;

import android.util.Log;

/** Stand-in for the app base's log helper: writes to android.util.Log under tag "LogUtil". */
public class LogUtil {
    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
