/*
 * String helpers that append an int and text; build with a builder holding 'a=', 5 and ' and'
 * yields 'a=5 and' and leaves that text in the builder too.
 */
package e;

public abstract class SqlStrings {

    public static String build(StringBuilder builder, int value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String concat(String head, int value) {
        return head + value;
    }
}
