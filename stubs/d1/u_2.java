// Stands in for androidx.recyclerview.widget.ItemTouchHelper.RecoverAnimation: a released row still
// on its way back to its place.
package d1;

public class u_2 {
    public i1_2 e;
}
