// Stand-in for Material's SideSheetBehavior: holds the sheet geometry and state that the code in
// sidesheet.impl reads, and moves the sheet view to a state's offset at once (no animation).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import sidesheet.impl.SideSheetEdgeHelper;

public class SideSheetBehavior {
    public SideSheetEdgeHelper a;
    // Sheet view and the view laid out beside it
    public WeakReference<View> p;
    public WeakReference<View> q;
    // Sheet width, parent width, inner offset and margin
    public int l;
    public int m;
    public int n;
    public int o;
    public float k;
    public boolean g;
    public int h;
    public final Set u = new LinkedHashSet();

    /**
     * edge 0: the sheet sits on the left edge, otherwise on the right.
     */
    public SideSheetBehavior(int edge) {
        this.a = new SideSheetEdgeHelper(this, edge);
    }

    public void s(int state) {
        this.h = state;
    }

    /**
     * Moves the view to the offset of state 3 (expanded) or 5 (hidden), then sets the state. The
     * stand-in moves at once, so the flag for a settle that follows a drag changes nothing.
     */
    public void t(int state, View view, boolean afterDrag) {
        int offset;
        switch (state) {
            case 3:
                offset = this.a.getMaxOffset();
                break;
            case 5:
                offset = this.a.getMinOffset();
                break;
            default:
                throw new IllegalArgumentException("No sheet offset for state " + state);
        }
        view.offsetLeftAndRight(offset - view.getLeft());
        // The state never passes through settling (2), and s() tells no callbacks, unlike
        // Material, which animates the settle and notifies its callbacks.
        s(state);
    }
}
