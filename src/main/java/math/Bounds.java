/*
 * Integer clamp: clamp(15, 0, 10) gives 10, clamp(-2, 0, 10) gives 0.
 */
package math;

public abstract class Bounds {
    /**
     * Keeps value within low..high; below low gives low, above high gives high.
     */
    public static int clamp(int value, int low, int high) {
        return value < low ? low : Math.min(value, high);
    }
}
