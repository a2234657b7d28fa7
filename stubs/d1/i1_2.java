// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder: one row's view and the
// adapter position it is bound to.
package d1;

import android.view.View;

public class i1_2 {
    public final View itemView;
    // Set by the RecyclerView when it binds this holder; -1 once the list no longer shows it.
    public int position = -1;

    public i1_2(View view) {
        this.itemView = view;
    }

    // The holder's current adapter position, or -1 when it shows no item.
    public final int d() {
        return position;
    }
}
