/*
 * Edge-specific geometry for a SideSheetBehavior. Each method switches on edge and combines the
 * behavior's fields with the child view's bounds into offsets, a drag direction or release
 * decisions. SideSheetDragCallback calls these while the sheet is dragged and released. Edge 0
 * takes one branch and any other value takes the shared default branch.
 */
package sidesheet.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.EdgeDelegate;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper extends EdgeDelegate {
    public final SideSheetBehavior sheetBehavior;
    // 0: sheet on the left edge, otherwise on the right edge
    public final int edge;

    public SideSheetEdgeHelper(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.sheetBehavior = behavior;
    }

    public final int getMarginSide(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (edge) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Maps a left coordinate to its fraction of the way from min to max offset. For example, on
     * the right edge with min 1080 and max 780, a left of 930 gives 150/300 = 0.5. Equal min and
     * max give a float infinity or NaN, not an exception.
     */
    public final float computeSlideOffset(int left) {
        switch (edge) {
            case 0:
            {
                float minOffset = getMinOffset();
                return (left - minOffset) / (getMaxOffset() - minOffset);
            }
            default:
            {
                float minOffset = getMinOffset();
                return (minOffset - left) / (minOffset - getMaxOffset());
            }
        }
    }

    /**
     * For edge 0, the result is n plus o, floored at 0. For the other edge it is the min offset
     * less l and o, floored at 0; for example, 1080 - 300 - 0 gives 780.
     */
    public final int getMaxOffset() {
        int length;
        SideSheetBehavior behavior;
        switch (edge) {
            case 0:
                behavior = sheetBehavior;
                length = Math.max(0, behavior.n + behavior.o);
                break;
            default:
                behavior = sheetBehavior;
                length = Math.max(0, getMinOffset() - behavior.l - behavior.o);
                break;
        }
        return length;
    }

    /**
     * For edge 0, this is the negated sum of l and o. Otherwise it is field m, which getMaxOffset
     * then reduces.
     */
    public final int getMinOffset() {
        int length;
        SideSheetBehavior behavior;
        switch (edge) {
            case 0:
                behavior = sheetBehavior;
                length = -behavior.l - behavior.o;
                break;
            default:
                length = sheetBehavior.m;
                break;
        }
        return length;
    }

    /**
     * Shifts the child's outer edge outward by field o: the right edge plus o for edge 0, and the
     * left edge minus o otherwise.
     */
    public final int getViewEdgeOffset(View child) {
        int length;
        SideSheetBehavior behavior;
        switch (edge) {
            case 0:
                behavior = sheetBehavior;
                length = child.getRight() + behavior.o;
                break;
            default:
                behavior = sheetBehavior;
                length = child.getLeft() - behavior.o;
                break;
        }
        return length;
    }

    public final int getParentEdge(CoordinatorLayout parent) {
        int length;
        switch (edge) {
            case 0:
                length = parent.getLeft();
                break;
            default:
                length = parent.getRight();
                break;
        }
        return length;
    }

    public final int getDragDirection() {
        int length;
        switch (edge) {
            case 0:
                length = 1;
                break;
            default:
                length = 0;
                break;
        }
        return length;
    }

    /**
     * Returns true for a positive x velocity on edge 0 and for a negative one otherwise. Zero
     * velocity is false on both edges.
     */
    public final boolean isFlingingTowardEdge(float velocityX) {
        boolean bool;
        switch (edge) {
            case 0:
                bool = velocityX > 0.0f;
                break;
            default:
                bool = velocityX < 0.0f;
                break;
        }
        return bool;
    }

    /**
     * Compares the child's edge with a midpoint and returns the negated result. For example, on
     * the right edge with max 780 and min 1080 the midpoint is 930: a left of 900 gives false, and
     * 1000 gives true.
     */
    public final boolean shouldSettleHidden(View child) {
        boolean bool;
        switch (edge) {
            case 0:
                bool = child.getRight() >= (getMaxOffset() - getMinOffset()) / 2;
                break;
            default:
                bool = child.getLeft() <= (getMaxOffset() + getMinOffset()) / 2;
                break;
        }

        return !bool;
    }

    /**
     * Both edges run the same test: horizontal speed must exceed vertical speed and also 500. For
     * example, 600 and 200 give true, while 600 and 700 give false.
     */
    public final boolean isFastFling(float maxVelocity, float yvel) {
        SideSheetBehavior behavior;
        switch (edge) {
            case 0:
                if (Math.abs(maxVelocity) > Math.abs(yvel)) {
                    behavior = sheetBehavior;
                    behavior.getClass();
                    if (Math.abs(maxVelocity) > 500) {
                        return true;
                    }
                }
                break;
            default:
                if (Math.abs(maxVelocity) > Math.abs(yvel)) {
                    behavior = sheetBehavior;
                    behavior.getClass();
                    if (Math.abs(maxVelocity) > 500) {
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Projects the child's left edge (edge 0) or right edge by velocity times field k. It tests
     * whether the magnitude exceeds 0.5, so a child at 0 with zero velocity gives false.
     */
    public final boolean isOffsetBeyondThreshold(View child, float velocityX) {
        boolean bool;
        SideSheetBehavior behavior;
        switch (edge) {
            case 0:
            {
                float f = child.getLeft();
                behavior = sheetBehavior;
                bool = Math.abs(f + (velocityX * behavior.k)) > 0.5f;
                break;
            }
            default:
            {
                float f = child.getRight();
                behavior = sheetBehavior;
                bool = Math.abs(f + (velocityX * behavior.k)) > 0.5f;
            }
        }
        return bool;
    }
}
