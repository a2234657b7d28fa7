// Stands in for androidx.recyclerview.widget.GridLayoutManager: only its type is used (drags in a
// grid go in all four directions).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    /**
     * The real constructors take a Context and a span count.
     */
    public GridLayoutManager(int orientation) {
        super(orientation);
    }
}
