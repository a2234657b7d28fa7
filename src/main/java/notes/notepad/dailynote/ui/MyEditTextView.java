/*
 * EditText that intercepts the back key before the input method sees it and reports it to an
 * optional EventListener, which the screens use to finish their activity.
 */
package notes.notepad.dailynote.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Tells its listener when back is pressed while the keyboard is up, so a pop-up closes at once.
 */
public class MyEditTextView extends EditText {
    public EventListener eventListener;

    public MyEditTextView(Context context) {
        super(context);
    }

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up is acted on, so the down event still goes to the default handling;
        // without a listener nothing changes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && eventListener != null) {
            eventListener.onImeBack();
            // Consuming the key-up keeps the input method from handling this back press.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface EventListener {
        void onImeBack();
    }
}
