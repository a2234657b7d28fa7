// Stand-in for the ad SDK: the value type of routing.Listener (a type only).
package com.google.android.gms.internal.ads;

public class px0 {
}
