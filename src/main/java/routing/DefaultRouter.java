/*
 * A UriHandler subclass; its constructor takes three arguments and ignores them.
 */
package routing;

public final class DefaultRouter extends UriHandler {

    public DefaultRouter(boolean z, int i, int i2) {
    }
}
