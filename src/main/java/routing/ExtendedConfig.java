/*
 * Extends Config without adding members, so it keeps the same contract.
 */
package routing;

public interface ExtendedConfig extends Config {
}
