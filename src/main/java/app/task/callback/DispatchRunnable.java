/*
 * A Dispatcher of kind 0 runs this on its executor. It marks the forwarder's dependent task as
 * complete and canceled, then flushes that task's listener queue.
 */
package app.task.callback;

public final class DispatchRunnable implements Runnable {
    public final Dispatcher owner;

    public DispatchRunnable(Dispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The owner's lock is held for the whole run; dispatch takes the same lock when it checks
        // the target.
        synchronized (this.owner.lock) {
            CompletionForwarder completionForwarder = (CompletionForwarder) this.owner.target;
            if (completionForwarder == null) {
                return;
            }
            Task task = completionForwarder.task;
            // Marks the task as complete and canceled, unless it already completed
            synchronized (task.lock) {
                if (task.complete) {
                    return;
                }
                task.complete = true;
                task.canceled = true;
            }
            // Listeners are flushed only when this run set the flags, because an already complete
            // task returns earlier.
            task.listenerQueue.flush(task);
        }
    }
}
