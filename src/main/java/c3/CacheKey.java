package c3;

/**
 * Marker for cache keys.
 */
public interface CacheKey {
}
