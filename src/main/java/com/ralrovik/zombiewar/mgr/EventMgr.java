package com.ralrovik.zombiewar.mgr;

/**
 * Tracks a game event with the analytics targets set in a bit set; 1 is Adjust, the only one the
 * app has.
 */
public class EventMgr {
    public static final int TARGET_ADJUST = 1;

    public static void trackEventWithName(String name, int targets) {
        if ((targets & TARGET_ADJUST) != 0) {
            AdjustMgr.sendEventWithName(name);
        }
    }
}
