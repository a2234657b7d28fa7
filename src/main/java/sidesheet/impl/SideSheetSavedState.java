/*
 * Parcelable saved state that adds a side sheet's state integer to the superclass state.
 */
package sidesheet.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.SideSheetSavedStateCreator;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SideSheetSavedStateCreator(9);
    public final int sheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        // The int is read after the superclass constructor, mirroring writeToParcel, which writes
        // the parent state before the int.
        super(parcel, classLoader);
        this.sheetState = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior behavior) {
        super(absSavedState);
        // Captures the behavior's h field at the moment the state is saved.
        this.sheetState = behavior.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
        parcel.writeInt(this.sheetState);
    }
}
