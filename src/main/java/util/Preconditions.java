/*
 * Static checks that throw NullPointerException or compare values null-safely.
 */
package util;

/**
 * Null and equality checks shared by the generated code.
 */
public abstract class Preconditions {
    /**
     * Throws a NullPointerException naming the parameter when the value is null.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // For paramName 'view' the message reads 'Parameter view must not be null'.
            throw new NullPointerException("Parameter " + paramName + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Two nulls are equal; otherwise the first value's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        // areEqual(null, null) is true; areEqual("a", null) calls "a".equals(null), which is
        // false.
        return first == null ? second == null : first.equals(second);
    }
}
