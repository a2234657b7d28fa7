// Stand-in for the ad SDK: its shared settings; clientUtil is a handler on the main looper.
package p2;

import android.os.Looper;

import com.google.android.gms.internal.ads.r01;

public final class AdSettings {
    public static final r01 clientUtil = new r01(Looper.getMainLooper(), 0);
}
