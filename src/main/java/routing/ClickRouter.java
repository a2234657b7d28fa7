/*
 * A UriHandler subclass whose constructor ignores all three arguments.
 */
package routing;

public final class ClickRouter extends UriHandler {

    public ClickRouter(boolean z, int i, int i2) {
    }
}
