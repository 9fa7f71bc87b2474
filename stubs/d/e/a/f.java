// Stand-in for the logging library's entry point under its shortened name: each line goes to
// every adapter added, which decides whether it is written.
package d.e.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f {
    private static final List<a> adapters = new ArrayList<>();

    public static void a(a adapter) {
        adapters.add(adapter);
    }

    public static void b(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void d(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    private static void log(int priority, String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (Object arg : args) {
            line.append(", ").append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg);
        }
        for (a adapter : adapters) {
            adapter.log(priority, line.toString());
        }
    }
}
