/*
 * Gets an nn1 from the stored il1 and passes it to u24.b before returning it; a() and zzb() do the
 * same.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements m24 {
    private final il1 source;

    public ll1(il1 source) {
        this.source = source;
    }

    public final nn1 a() {
        nn1 nn = this.source.b();
        u24.b(nn);
        return nn;
    }

    @Override
    public final Object zzb() {
        nn1 nn = this.source.b();
        u24.b(nn);
        return nn;
    }
}
