/*
 * Callback that reads geometry from a SideSheetBehavior's SideSheetEdgeHelper. It clamps
 * horizontal moves, keeps the vertical position fixed and syncs a nested child's margin with the
 * sheet. On release it picks state 3 or 5 and hands it to the behavior's t method. Capture is
 * refused while the behavior's h field is 1.
 */
package sidesheet.impl;

import android.view.View;
import android.view.ViewGroup;

import util.Preconditions;

import com.google.android.gms.internal.ads.o01;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;

import math.Bounds;

public final class SideSheetDragCallback extends o01 {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int c(View child, int left) {
        int max;
        SideSheetEdgeHelper edgeHelper = this.behavior.a;
        switch (edgeHelper.edge) {
            case 0:
                max = -edgeHelper.sheetBehavior.l;
                break;
            default:
                max = edgeHelper.getMaxOffset();
                break;
        }

        int min;
        switch (edgeHelper.edge) {
            case 0:
                min = edgeHelper.sheetBehavior.o;
                break;
            default:
                min = edgeHelper.sheetBehavior.m;
                break;
        }

        return Bounds.clamp(left, max, min);
    }

    @Override
    public final int d(View child, int top) {
        return child.getTop();
    }

    /**
     * The range is l plus o, the same pair that getMinOffset negates for edge 0.
     */
    @Override
    public final int i(View child) {
        SideSheetBehavior behavior = this.behavior;
        return behavior.l + behavior.o;
    }

    @Override
    public final void m(int state) {
        if ((state == 1) && this.behavior.g) {
            this.behavior.s(1);
        }
    }

    @Override
    public final void n(View view, int left, int dy) {
        View nestedChild = null;
        SideSheetBehavior behavior = this.behavior;
        Reference reference = behavior.q;
        if(reference != null) {
            nestedChild = (View) reference.get();
        }

        // For edge 0 the left margin becomes the sheet's right edge. Otherwise the right margin
        // becomes m minus the sheet's left edge, only while that left edge is at or before m. For
        // example, m 1080 and left 780 give a right margin of 300.
        if (nestedChild != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nestedChild.getLayoutParams();
            if (layoutParams != null) {
                SideSheetEdgeHelper edgeHelper = behavior.a;
                int viewLeft = view.getLeft();
                int viewRight = view.getRight();
                SideSheetBehavior sheetBehavior = edgeHelper.sheetBehavior;
                switch (edgeHelper.edge) {
                    case 0:
                        if (viewLeft <= sheetBehavior.m) {
                            layoutParams.leftMargin = viewRight;
                        }
                        break;
                    default:
                        int maxVal = sheetBehavior.m;
                        if (viewLeft <= maxVal) {
                        layoutParams.rightMargin = maxVal - viewLeft;
                        }
                        break;
                }
                nestedChild.setLayoutParams(layoutParams);
            }
        }

        if (!behavior.u.isEmpty()) {
            behavior.a.computeSlideOffset(left);
            Iterator it = behavior.u.iterator();
            if (it.hasNext()) {
                Preconditions.checkNotNull(it.next());
                throw null;
            }
        }
    }

    @Override
    public final void o(View view, float velocityX, float velocityY) {
        int targetState;
        SideSheetBehavior behavior = this.behavior;
        if (behavior.a.isFlingingTowardEdge(velocityX)) {
            targetState = 3;
        } else if (this.behavior.a.isOffsetBeyondThreshold(view, velocityX)) {
            if (!this.behavior.a.isFastFling(velocityX, velocityY) && !behavior.a.shouldSettleHidden(view)) {
                targetState = 3;
            } else {
                targetState = 5;
            }
        } else if (velocityX == 0.0f || !(Math.abs(velocityX) > Math.abs(velocityY))) {
            int left = view.getLeft();
            if (Math.abs(left - behavior.a.getMaxOffset()) < Math.abs(left - behavior.a.getMinOffset())) {
                targetState = 3;
            } else {
                targetState = 5;
            }
        } else {
            targetState = 5;
        }

        behavior.t(targetState, view, true);
    }

    @Override
    public final boolean x(View view, int pId) {
        SideSheetBehavior behavior = this.behavior;
        int state = behavior.h;
        boolean v = false;
        if (state == 1) {
            return false;
        }
        Reference reference = behavior.p;
        if (reference != null && reference.get() == view) {
            v = true;
        }
        return v;
    }
}
