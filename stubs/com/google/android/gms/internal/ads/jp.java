// Stand-in for the ad SDK: the adapter factory handed to the setting manager; no adapters.
package com.google.android.gms.internal.ads;

public final class jp {
}
