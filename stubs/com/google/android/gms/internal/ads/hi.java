// Stand-in for the ad SDK: a flag with its value.
package com.google.android.gms.internal.ads;

public final class hi {
    public final Boolean value;

    public hi(Boolean value) {
        this.value = value;
    }
}
