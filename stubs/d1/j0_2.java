// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter: counts, creates and binds rows;
// a.b() tells the lists showing it that its items changed.
package d1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class j0_2 {
    public final k0_2 a = new k0_2();

    // Number of items.
    public abstract int a();

    // Shows the item at position in holder.
    public abstract void c(i1_2 holder, int position);

    // Makes a holder for a new row of parent.
    public abstract i1_2 d(RecyclerView parent);
}
