package app.util;

import d.e.a.f;
import d.e.a.h;

public class LogConfig {

    public static void initLogger(boolean isDebug) {

        h config = h.k().d(false).b(0).c(7).e("ZOMWAR LOGGER").a();

        // The filter returns isDebug for every level and tag, so logging is either all on or all
        // off.
        f.a(new d.e.a.a(config) {

            @Override
            public boolean b(int loglevel, String tag) {

                return isDebug;

            }

        });

    }

}
