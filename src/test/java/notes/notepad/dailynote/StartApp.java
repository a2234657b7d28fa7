/*
 * Launches the real main screen and prints it as text so its state can be read without a device.
 * The static MainActivity.currentType decides which tab is reported, and each row the RecyclerView
 * has laid out is printed with its check mark and tag.
 */
package notes.notepad.dailynote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import notes.notepad.dailynote.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (MainActivity) under Robolectric and prints what the main screen shows. Not a
 * test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tab = MainActivity.currentType == 0 ? activity.txtTodoMenu : activity.txtShoppingMenu;
        System.out.println("Tab: " + tab.getText() + "  (" + activity.txtAdd.getText() + ")");
        System.out.println("Counters: " + activity.txtTodoMenu.getText() + " " + activity.txtCountingTodo.getText()
                + ", " + activity.txtShoppingMenu.getText() + " " + activity.txtCountingShopping.getText());
        ViewGroup list = activity.findViewById(R.id.recyclerViewTodoList);
        // Only rows that the RecyclerView has created as child views are printed, so a long list
        // may show only its first part.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as checked when its imgDelete icon is visible, the same sign the main
            // screen tests use.
            boolean done = row.findViewById(R.id.imgDelete).getVisibility() == View.VISIBLE;
            String tag = ((TextView) row.findViewById(R.id.txtTag)).getText().toString();
            // The tag is appended only when the row's tag text is non-empty.
            System.out.println((done ? "[x] " : "[ ] ") + ((TextView) row.findViewById(R.id.txtContent)).getText()
                    + (tag.isEmpty() ? "" : "  #" + tag));
        }
    }
}
