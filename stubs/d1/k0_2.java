// Stands in for androidx.recyclerview.widget.RecyclerView.AdapterDataObservable: the RecyclerViews
// showing an adapter register here and rebuild their rows on b().
package d1;

import android.database.Observable;

import java.util.ArrayList;

public final class k0_2 extends Observable<Runnable> {

    // Notifies every registered list that the whole data set changed.
    public final void b() {
        ArrayList<Runnable> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
