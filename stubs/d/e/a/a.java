// Stand-in for the logging library's Android adapter under its shortened name: it writes through
// android.util.Log under the settings' tag.
package d.e.a;

import android.util.Log;

public class a {
    private final h settings;

    public a(h settings) {
        this.settings = settings;
    }

    /**
     * Whether a line at this level is logged.
     */
    public boolean b(int priority, String tag) {
        return true;
    }

    void log(int priority, String message) {
        if (b(priority, settings.tag)) {
            Log.println(priority, settings.tag, message);
        }
    }
}
