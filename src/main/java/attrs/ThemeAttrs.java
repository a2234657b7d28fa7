/*
 * Holds two single-entry arrays of resource attribute identifiers as shared constants.
 */
package attrs;

public abstract class ThemeAttrs {
    public static final int[] styleAttrs = {2130903432};
    public static final int[] colorAttrs = {2130904103};
}
