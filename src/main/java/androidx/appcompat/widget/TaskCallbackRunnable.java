/*
 * Carries one piece of task-callback work so it can be handed to an executor. The owner and the
 * task are captured at construction, and run switches on kind to pick what to call.
 * CompletionForwarder owners complete their dependent task from the continuation. Dispatcher
 * owners pass the finished task, its exception or its result to their target.
 */
package androidx.appcompat.widget;

import app.task.callback.CompletionForwarder;
import app.task.callback.Dispatcher;
import app.task.callback.FailureHandler;
import app.task.callback.OnCompleteListener;
import app.task.callback.SuccessHandler;
import app.task.callback.Task;
import app.task.callback.Tasks;

import executor.TaskExecutor;

/**
 * Work posted by task callbacks: 21 and 22 run a CompletionForwarder's continuation, 23 to 25
 * hand a task to a Dispatcher's target.
 */
public final class TaskCallbackRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Task task;

    public TaskCallbackRunnable(Object owner, int kind, Task task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 21: {
                // The continuation's value, or what it throws, completes the dependent task.
                CompletionForwarder forwarder = (CompletionForwarder) this.owner;
                Object result;
                try {
                    // Only Exception is caught; an Error thrown by the continuation leaves the
                    // dependent task incomplete and propagates to the executor.
                    result = forwarder.continuation.apply(this.task);
                } catch (Exception e) {
                    forwarder.task.setException(e);
                    return;
                }
                // Completing outside the try means an exception thrown by a handler flushed during
                // setResult propagates instead of being caught here.
                forwarder.task.setResult(result);
                return;
            }
            case 22: {
                // The continuation returns a task; its success, failure or cancel reaches the
                // dependent task. A null task fails it with the NullPointerException.
                CompletionForwarder forwarder = (CompletionForwarder) this.owner;
                try {
                    Task next = (Task) forwarder.continuation.apply(this.task);
                    // Tasks.backgroundExecutor is a TaskExecutor, which runs inline, so these
                    // dispatches happen on whichever thread completes next.
                    TaskExecutor executor = Tasks.backgroundExecutor;
                    next.addHandler(new Dispatcher(executor, forwarder, 0));
                    next.addHandler(new Dispatcher(executor, (FailureHandler) forwarder));
                    next.addHandler(new Dispatcher(executor, forwarder));
                } catch (Exception e) {
                    // Catches the continuation's exception as well as the NullPointerException
                    // from a null next; setException does nothing if the dependent task was
                    // already completed.
                    forwarder.task.setException(e);
                }
                return;
            }
            // Kinds 23 to 25 need the Dispatcher's target to be the matching listener type; any
            // other target throws ClassCastException.
            case 23:
                ((OnCompleteListener) ((Dispatcher) this.owner).target).onComplete(this.task);
                return;
            case 24:
                ((FailureHandler) ((Dispatcher) this.owner).target).onFailure(this.task.getException());
                return;
            // Every kind other than 21 to 24 lands here, including 25.
            default:
                ((SuccessHandler) ((Dispatcher) this.owner).target).onSuccess(this.task.getResult());
                return;
        }
    }
}
