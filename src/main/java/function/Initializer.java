/*
 * Lazy holders call invoke to build their value, as BackDispatcherInitializer does.
 */
package function;

/**
 * Produces a value on demand.
 */
public interface Initializer {
    Object invoke();
}
