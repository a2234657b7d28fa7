package v4;

/**
 * Continuation handed to the routing entry points.
 */
public interface RouteContinuation {
}
