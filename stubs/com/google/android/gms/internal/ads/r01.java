// Stand-in for the ad SDK: a Handler on a given looper; kind tells its users apart.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class r01 extends Handler {
    public final int kind;

    public r01(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
