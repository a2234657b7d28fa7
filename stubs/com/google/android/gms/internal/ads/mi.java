// Stand-in for the ad SDK: its flags. S9 allows initialising on another thread; it is off, so
// the manager initialises on the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mi {
    public static final hi S9 = new hi(false);

    /** Nothing to load: the flags keep their own values. */
    public static void a(Context context) {
    }
}
