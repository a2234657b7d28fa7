/*
 * Dispatcher targets of this type are handed the exception of a failed task.
 */
package app.task.callback;

/**
 * Receives the exception of a failed task.
 */
public interface FailureHandler {
    void onFailure(Exception exc);
}
