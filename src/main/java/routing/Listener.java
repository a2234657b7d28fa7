/*
 * Callback interface with one method, which receives a px0 value.
 */
package routing;

import com.google.android.gms.internal.ads.px0;

public interface Listener {
    void onChange(px0 value);
}
