// Stand-in for WorkManager's Logger: only the log tag helper.
package r1;

public abstract class o_2 {
    public static String s(String tag) {
        // Returns the tag as given, while WorkManager's Logger.tagWithPrefix adds a WM- prefix and
        // caps the length.
        return tag;
    }
}
