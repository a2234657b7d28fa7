/*
 * Parcel creator for SideSheetSavedState: both createFromParcel forms build the state from the
 * parcel, the class-loader form passing its loader on and the plain form passing null, and
 * newArray makes typed arrays of the requested size.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.impl.SideSheetSavedState;

/**
 * Parcel creator; kind 9 (the only kind in use) makes SideSheetSavedState.
 */
public final class SideSheetSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SideSheetSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SideSheetSavedState(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader, null is passed on to SideSheetSavedState.
        return new SideSheetSavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
