/*
 * Handler type a Task queues and calls once with itself when it completes.
 */
package app.task.callback;

/**
 * Told of a task once it completes.
 */
public interface CompletionHandler {
    void dispatch(Task task);
}
