package routing;

import android.net.Uri;
import android.view.InputEvent;

import v4.e_2;

/**
 * Each entry point takes an e_2 continuation and returns a plain Object.
 */
public abstract class UriHandler {
    public abstract Object handle(e_2 continuation);

    public abstract Object handleEvent(Uri uri, InputEvent inputEvent, e_2 continuation);

    public abstract Object handleUri(Uri uri, e_2 continuation);
}
