// Stand-in for a support-library helper: permission check and request through the platform,
// and the drag callback that SideSheetDragCallback fills in.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class o01 {
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void v(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Clamps the horizontal position of a dragged view. */
    public abstract int c(View child, int left);

    /** Clamps the vertical position of a dragged view. */
    public abstract int d(View child, int top);

    /** The horizontal drag range. */
    public abstract int i(View child);

    /** The drag state changed. */
    public abstract void m(int state);

    /** The dragged view moved. */
    public abstract void n(View view, int left, int dy);

    /** The dragged view was released. */
    public abstract void o(View view, float velocityX, float velocityY);

    /** Whether the view may be dragged by this pointer. */
    public abstract boolean x(View view, int pointerId);
}
