/*
 * Writes debug messages to the Android log under one fixed tag, each prefixed with the current
 * time and the calling method's name; the static IS_LOG switch turns all output off.
 */
package com.lorlario.service;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DebugLog {
    public static boolean IS_LOG = true;
    public static void d(String message) {
        if (IS_LOG) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            long now = System.currentTimeMillis();
            String strCurTime = mSimpleDateFormat.format(now);
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            // Index 3 is taken as the method that called d, so a wrapper method between the caller
            // and d would be logged instead.
            StackTraceElement s = ste[3];
            String msg = "[ " + strCurTime + " " + s.getMethodName() + "() ]" + message;
            Log.d("GSSERVICE", msg);
        }
    }
}
