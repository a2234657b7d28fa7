/*
 * Called by the default branch of TaskCallbackRunnable with the completed task's result.
 */
package app.task.callback;

/**
 * Receives the result of a successful task.
 */
public interface SuccessHandler {
    void onSuccess(Object result);
}
