package views;

import java.util.WeakHashMap;

/**
 * Per-view data kept without holding the views alive.
 */
public abstract class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
