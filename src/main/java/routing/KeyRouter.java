/*
 * A UriHandler subclass with a constructor that discards its three arguments.
 */
package routing;

public final class KeyRouter extends UriHandler {

    public KeyRouter(boolean z, int i, int i2) {
    }
}
