// Stand-in for the Logger library's Android adapter: it writes through android.util.Log under the
// format strategy's tag.
package com.orhanobut.logger;

import android.util.Log;

public class AndroidLogAdapter {
    private final PrettyFormatStrategy formatStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy formatStrategy) {
        this.formatStrategy = formatStrategy;
    }

    /**
     * Whether a line at this level is logged.
     */
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    void log(int priority, String message) {
        if (isLoggable(priority, formatStrategy.tag)) {
            Log.println(priority, formatStrategy.tag, message);
        }
    }
}
