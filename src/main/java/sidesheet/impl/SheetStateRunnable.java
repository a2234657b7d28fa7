/*
 * Applies a fixed target state to a SideSheetBehavior when performed on a view. States 1 and 2
 * (dragging and settling) are rejected with an exception. With no sheet view held, the behavior's
 * s method takes the state directly. Otherwise a StateTask applies it, posted to the sheet view
 * while its parent has a layout pending.
 */
package sidesheet.impl;

import android.view.View;
import android.view.ViewParent;

import actions.ViewAction;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import tasks.StateTask;

import text.TextJoiner;

public final class SheetStateRunnable implements ViewAction {
    public final SideSheetBehavior behavior;
    public final int state;

    public SheetStateRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior behavior = this.behavior;
        int targetState = this.state;
        // Dereferences the behavior, so a null behavior fails here with a NullPointerException
        // before any state check.
        behavior.getClass();
        if (targetState == 1 || targetState == 2) {
            throw new IllegalArgumentException(TextJoiner.join(new StringBuilder("STATE_"), targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = behavior.p;
        if (reference == null || reference.get() == null) {
            behavior.s(targetState);
        } else {
            View sheetView = (View) behavior.p.get();
            StateTask stateTask = new StateTask(behavior, targetState, 1);
            ViewParent parent = sheetView.getParent();
            // Defer until the pending layout pass when the view is attached
            boolean deferred = false;
            if (parent != null && parent.isLayoutRequested()) {
                if (sheetView.isAttachedToWindow()) {
                    deferred = true;
                }
            }
            if (deferred) {
                // Posting queues the task on the view's message queue, so it runs after the
                // current layout request has been handled.
                sheetView.post(stateTask);
            } else {
                stateTask.run();
            }
        }
        // Reports success whenever no exception was thrown, whether the state was applied now or
        // deferred.
        return true;
    }
}
