/*
 * Wraps a non-null throwable as a serializable failure value. Equality delegates to
 * Preconditions.areEqual on the two exceptions. The hash is the exception's own hash, and toString
 * renders it as Failure(exception).
 */
package app.util.result;

import util.Preconditions;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Preconditions.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Preconditions.areEqual(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
