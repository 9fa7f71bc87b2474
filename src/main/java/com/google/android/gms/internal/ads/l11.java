/*
 * Builds a k11 from two maps, taken by casting each stored a34 to q24 and calling its zzb, first
 * then second.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class l11 implements m24 {
    private final a34 first;
    private final a34 second;

    public l11(a34 first, a34 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final k11 zzb() {
        Map map = ((q24) this.first).zzb();
        Map map2 = ((q24) this.second).zzb();
        return new k11(map, map2);
    }
}
