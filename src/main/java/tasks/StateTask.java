/*
 * Runnable for a SideSheetBehavior state change: it reads the behavior's reference p and, when
 * that is unset or cleared, calls s with the state; otherwise it calls t with the state, the view
 * and false.
 */
package tasks;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Settles the sheet view to a state when run; with no sheet view the state is only set.
 */
public final class StateTask implements Runnable {
    public final SideSheetBehavior behavior;
    public final int state;
    public final int kind;

    public StateTask(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Reference reference = this.behavior.p;
        View sheetView = reference == null ? null : (View) reference.get();
        if (sheetView == null) {
            this.behavior.s(this.state);
        } else {
            this.behavior.t(this.state, sheetView, false);
        }
    }
}
