// Stand-in for the ad SDK: switches for initialising on the background (a) or secondary (b)
// executor. Both are off, so the manager initialises on the calling thread.
package com.google.android.gms.internal.ads;

public final class oj {
    public static final oj a = new oj(false);
    public static final oj b = new oj(false);

    public final Boolean value;

    public oj(Boolean value) {
        this.value = value;
    }

    public Boolean l() {
        return value;
    }
}
