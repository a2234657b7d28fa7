package routing;

import android.net.Uri;
import android.view.InputEvent;

import v4.e_2;

/**
 * Each entry point takes an e_2 continuation and returns a plain Object.
 */
public abstract class UriHandler {
    // None of the routers overrides these and nothing calls them, so they have no behaviour.
    public Object handle(e_2 continuation) { throw new UnsupportedOperationException(); }

    public Object handleEvent(Uri uri, InputEvent inputEvent, e_2 continuation) { throw new UnsupportedOperationException(); }

    public Object handleUri(Uri uri, e_2 continuation) { throw new UnsupportedOperationException(); }
}
