/*
 * Installs a pretty-printing Logger adapter with a fixed tag, no thread info and no method lines.
 * Its isLoggable returns isDebug for every level, so passing false silences all output through it.
 */
package app.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogConfig {

    public static void initLogger(boolean isDebug) {

        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7).tag("ZOMWAR LOGGER").build();

        Logger.addLogAdapter(new AndroidLogAdapter(config) {

            @Override
            public boolean isLoggable(int loglevel, String tag) {

                return isDebug;

            }

        });

    }

}
