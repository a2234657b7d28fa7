/*
 * Contract that receives the completed task; a Dispatcher stores one as its kind 1 target.
 */
package app.task.callback;

public interface OnCompleteListener {
    void onComplete(Task task);
}
