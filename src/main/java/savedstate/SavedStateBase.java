/*
 * Base for view saved states; both constructors let AbsSavedState read or wrap the parent state,
 * then keep it in the final superState field.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * Saved state that keeps its parent's state in superState, read first from a parcel.
 */
public abstract class SavedStateBase extends AbsSavedState {
    public final Parcelable superState;

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.superState = getSuperState();
    }

    public SavedStateBase(Parcelable parcelable) {
        super(parcelable);
        this.superState = getSuperState();
    }
}
