/*
 * Contract that maps a finished task to a result object through apply.
 */
package app.task.callback;

public interface Continuation {
    Object apply(Task task);
}
