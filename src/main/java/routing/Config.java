/*
 * Exposes a tag set, enabled and visible flags, and an integer limit.
 */
package routing;

import java.util.Set;

public interface Config {
    Set getTags();

    boolean isEnabled();

    boolean isVisible();

    int getLimit();
}
