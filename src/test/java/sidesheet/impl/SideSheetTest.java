/*
 * Checks, under Robolectric, the side sheet pieces against one SideSheetBehavior set up by
 * sheet(): the offset range it reports for each edge, how SideSheetDragCallback clamps a dragged
 * view and picks a state on release, how SheetStateRunnable refuses, applies or defers a state,
 * and that SideSheetSavedState keeps the state through a Parcel. Every expected offset below is
 * read against the values sheet() sets: l 300, o 20 and m 1080.
 */
package sidesheet.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetTest {
    private static SideSheetBehavior sheet(int edge) {
        SideSheetBehavior behavior = new SideSheetBehavior(edge);
        behavior.l = 300;
        behavior.o = 20;
        behavior.m = 1080;
        return behavior;
    }

    private static View sheetView(int left) {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view is 300 px wide with its top at 40, the top that the vertical clamp in the drag
        // test is expected to keep.
        view.layout(left, 40, left + 300, 500);
        return view;
    }

    @Test
    public void edgeOffsets() {
        SideSheetBehavior left = sheet(0);
        left.n = 10;
        // Edge 0 expects -320, which is 300 plus 20 negated, and 30, which is 20 plus the n of 10.
        assertEquals(-320, left.a.getMinOffset());
        assertEquals(30, left.a.getMaxOffset());
        SideSheetBehavior right = sheet(1);
        // Edge 1 expects 1080 as its minimum and 1080 less 300 and 20, that is 760, as its
        // maximum.
        assertEquals(1080, right.a.getMinOffset());
        assertEquals(760, right.a.getMaxOffset());
        // An l of 2000 would take 1080 less 2000 below zero; the expected 0 shows the maximum is
        // held there.
        right.l = 2000;
        assertEquals(0, right.a.getMaxOffset());
    }

    @Test
    public void dragClampsKeepsTopAndSettles() {
        SideSheetBehavior behavior = sheet(1);
        SideSheetDragCallback callback = new SideSheetDragCallback(behavior);
        View view = sheetView(800);
        assertEquals(1080, callback.c(view, 2000));
        assertEquals(760, callback.c(view, 0));
        assertEquals(-300, new SideSheetDragCallback(sheet(0)).c(view, -1000));
        // Whatever top is asked for, the view keeps its own top of 40.
        assertEquals(40, callback.d(view, 300));

        // The four releases cover no velocity from left 800, a fast positive x velocity, a slight
        // negative one, and no velocity from further right at 1000, which gives 5 instead of 3.
        callback.o(view, 0f, 0f);
        assertEquals(3, behavior.h);
        assertEquals(760, view.getLeft());
        callback.o(view, 1000f, 0f);
        assertEquals(5, behavior.h);
        callback.o(view, -10f, 0f);
        assertEquals(3, behavior.h);
        callback.o(sheetView(1000), 0f, 0f);
        assertEquals(5, behavior.h);
    }

    @Test
    public void stateRunnableRefusesTransientStatesAndAppliesOthers() {
        SideSheetBehavior behavior = sheet(1);
        for (int state = 1; state <= 2; state++) {
            int refused = state;
            // The loop variable changes, so the lambda captures this final copy.
            assertThrows(IllegalArgumentException.class, () -> new SheetStateRunnable(behavior, refused).perform(null));
        }

        assertTrue(new SheetStateRunnable(behavior, 3).perform(null));
        assertEquals(3, behavior.h);
        View detached = sheetView(1080);
        behavior.p = new WeakReference<>(detached);
        // A view with no parent is expected to get its new left of 760 at once.
        new SheetStateRunnable(behavior, 3).perform(null);
        assertEquals(760, detached.getLeft());

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        View attached = new View(activity);
        root.addView(attached);
        activity.setContentView(root);
        // Lets the first layout after setContentView finish, so the only layout still pending is
        // the one requested below.
        shadowOf(Looper.getMainLooper()).idle();
        behavior.p = new WeakReference<>(attached);
        // With a layout pending, state 5 is expected to wait for the main looper rather than apply
        // at once, so h still reads 3 until the idle.
        root.requestLayout();
        new SheetStateRunnable(behavior, 5).perform(null);
        assertEquals(3, behavior.h);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, behavior.h);
    }

    @Test
    public void savedStateSurvivesParcel() {
        SideSheetBehavior behavior = sheet(1);
        behavior.h = 3;
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(new View.BaseSavedState(AbsSavedState.EMPTY_STATE), behavior).writeToParcel(parcel, 0);
        // Rewinds the parcel; without it createFromParcel would start reading from the end of what
        // was written.
        parcel.setDataPosition(0);
        SideSheetSavedState restored = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(3, restored.sheetState);
        assertTrue(restored.superState instanceof View.BaseSavedState);
    }
}
