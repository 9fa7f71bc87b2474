// Stand-in for the shared logger: its lines go to the logging library (d.e.a.f), info and warn at
// debug level, error at error level.
package vendor.log.core;

import d.e.a.f;

public class LogUtil {

    public static void info(String message, Object... args) {
        f.b(message, args);
    }

    public static void warn(String message, Object... args) {
        f.b(message, args);
    }

    public static void error(String message, Object... args) {
        f.d(message, args);
    }
}
