package base;

/**
 * Base of the per-edge side sheet helpers.
 */
public abstract class EdgeDelegate {
}
