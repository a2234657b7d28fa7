/*
 * A CacheKey with no fields of its own. EMPTY is a shared instance. equals rejects anything that
 * is not an EmptyCacheKey before its constant comparisons, and hashCode hashes one fixed array, so
 * every instance returns the same hash.
 */
package keys;

import java.util.Arrays;

import c3.CacheKey;

import util.Preconditions;

public final class EmptyCacheKey implements CacheKey {
    public static final EmptyCacheKey EMPTY = new EmptyCacheKey();

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyCacheKey)) {
            return false;
        }
        return Preconditions.areEqual(null, null) && Preconditions.areEqual(null, null) && Preconditions.areEqual(null, null) && Preconditions.areEqual(null, null) && Preconditions.areEqual(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
