/*
 * A UriHandler subclass; the constructor does nothing with its three arguments.
 */
package routing;

public final class TouchRouter extends UriHandler {

    public TouchRouter(boolean z, int i, int i2) {
    }
}
