/*
 * Holds a task's outcome under lock and fans it out to queued CompletionHandlers. Completion sets
 * complete and the outcome inside the lock, then flushes the queue outside it; addHandler queues
 * first and flushes if the task is already complete. Each flush polls handlers one at a time, so a
 * handler leaves the queue before it runs and two concurrent flushes never run the same handler.
 */
package app.task.callback;

import java.util.ArrayDeque;

/**
 * Completes once: with a result, an exception, or canceled. Handlers added before or after that
 * are each dispatched once.
 */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Once true it stays true; every setter checks it first, so the first outcome wins.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final Object getResult() {
        synchronized (this.lock) {
            // Before completion this is null, the same as a completed null result; check complete
            // to tell them apart.
            return this.result;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A task completed with setResult(null) counts as successful.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    /**
     * A task that already completed keeps its first outcome.
     */
    public final void setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = result;
        }
        // Handlers run after the lock is released, so other threads reading this task aren't
        // blocked while they run.
        this.listenerQueue.flush(this);
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.flush(this);
    }

    /**
     * Queues the handler; on a completed task it is dispatched at once.
     */
    public final Task addHandler(CompletionHandler handler) {
        // Queueing before the check matters: if completion lands between the two steps, its flush
        // already sees this handler, so no handler is left waiting in a completed task's queue.
        this.listenerQueue.add(handler);
        synchronized (this.lock) {
            if (!this.complete) {
                return this;
            }
        }
        // Dispatches every handler still queued, not only this one, on the calling thread.
        this.listenerQueue.flush(this);
        return this;
    }

    public static final class ListenerQueue {
        public final ArrayDeque<CompletionHandler> handlers = new ArrayDeque<>();

        public final synchronized void add(CompletionHandler handler) {
            this.handlers.add(handler);
        }

        /**
         * Takes each handler off the queue before dispatching it, outside the queue's lock.
         */
        public final void flush(Task task) {
            while (true) {
                CompletionHandler handler;
                synchronized (this) {
                    handler = this.handlers.poll();
                }
                if (handler == null) {
                    return;
                }
                // A handler that throws ends this flush; handlers after it stay queued until the
                // next flush.
                handler.dispatch(task);
            }
        }
    }
}
