/*
 * Singleton sentinel; the private constructor keeps INSTANCE unique for == checks.
 */
package marker;

/**
 * Marks a value that has not been set yet; compared by identity.
 */
public final class Unset {
    public static final Unset INSTANCE = new Unset();

    private Unset() {
    }
}
