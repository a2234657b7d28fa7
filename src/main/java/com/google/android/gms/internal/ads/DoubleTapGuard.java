/*
 * Rate-limits taps on elapsedRealtime, unaffected by wall-clock changes.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

/**
 * Double-tap guard: lets a tap through only when about a second has passed since the last one let
 * through.
 */
public final class DoubleTapGuard {
    public boolean used;
    public long lastTime;

    public final boolean allowTap() {
        long now = SystemClock.elapsedRealtime();
        // Taps at 5000, 5400 and 6100 ms: 5400 is blocked, 6100 passes, since blocked taps keep
        // lastTime.
        if (used && now - lastTime < 1000) {
            return false;
        }
        used = true;
        lastTime = now;
        return true;
    }
}
