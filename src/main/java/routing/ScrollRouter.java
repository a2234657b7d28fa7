/*
 * A UriHandler subclass whose three constructor arguments go unused.
 */
package routing;

public final class ScrollRouter extends UriHandler {

    public ScrollRouter(boolean z, int i, int i2) {
    }
}
