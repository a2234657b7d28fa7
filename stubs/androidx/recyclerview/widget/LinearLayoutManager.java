// Stands in for androidx.recyclerview.widget.LinearLayoutManager: tells a RecyclerView to stack
// its rows vertically or horizontally.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;

    /**
     * The real constructors take a Context first.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
