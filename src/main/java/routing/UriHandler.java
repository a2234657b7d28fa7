package routing;

import android.net.Uri;
import android.view.InputEvent;

import v4.RouteContinuation;

/**
 * Each entry point takes a RouteContinuation and returns a plain Object.
 */
public abstract class UriHandler {
    // None of the routers overrides these and nothing calls them, so they have no behaviour.
    public Object handle(RouteContinuation continuation) { throw new UnsupportedOperationException(); }

    public Object handleEvent(Uri uri, InputEvent inputEvent, RouteContinuation continuation) { throw new UnsupportedOperationException(); }

    public Object handleUri(Uri uri, RouteContinuation continuation) { throw new UnsupportedOperationException(); }
}
