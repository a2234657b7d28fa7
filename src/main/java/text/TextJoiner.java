/*
 * Appending changes the caller's builder: with 'x' inside, joining 'a' and 'b' gives 'xab'.
 */
package text;

/**
 * Appends two strings to a builder and returns the whole text.
 */
public abstract class TextJoiner {
    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
