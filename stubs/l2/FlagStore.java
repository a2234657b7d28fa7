// Stand-in for the ad SDK: flag store. No flags are fetched, so a flag reads as its own value.
package l2;

import com.google.android.gms.internal.ads.hi;

public final class FlagStore {
    public Object a(hi flag) {
        return flag.value;
    }
}
