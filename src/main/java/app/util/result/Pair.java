/*
 * Immutable holder of two values, either of which may be null, with value-based equality, a
 * combined hash and a "(first, second)" string form.
 */
package app.util.result;

import util.Preconditions;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        // An identity match returns true at once, without comparing either field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Preconditions.areEqual(this.first, pair.first) && Preconditions.areEqual(this.second, pair.second);
    }

    public final int hashCode() {
        Object firstValue = this.first;
        // A null side counts as 0, so hashes 3 and 4 combine to 3*31+4 = 97, and a pair of two
        // nulls hashes to 0.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        return hashCode + (secondValue != null ? secondValue.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
