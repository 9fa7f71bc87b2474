// Stand-in for the Logger library, served only as an AAR: each line goes to every adapter added,
// which decides whether it is written.
package com.orhanobut.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static final List<AndroidLogAdapter> adapters = new ArrayList<>();

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    private static void log(int priority, String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (Object arg : args) {
            line.append(", ").append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg);
        }
        for (AndroidLogAdapter adapter : adapters) {
            adapter.log(priority, line.toString());
        }
    }
}
