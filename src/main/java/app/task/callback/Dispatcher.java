/*
 * Routes a finished task to a single target chosen by kind. Kind 0 handles canceled tasks through
 * a DispatchRunnable. Kind 1 handles every completion, and kind 2 handles failures that are not
 * cancellations. Kind 3, or any other value, handles successes. Each constructor fixes the kind
 * and the target. dispatch tests the task state, confirms under the lock that a target is set, and
 * then posts the work on the executor.
 */
package app.task.callback;

import executor.TaskExecutor;

import java.util.concurrent.Executor;

public final class Dispatcher implements CompletionHandler {
    public final int kind;
    public final Executor executor;
    /**
     * Guards every read of target, both here and in DispatchRunnable.
     */
    public final Object lock = new Object();
    public final Object target;

    public Dispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.executor = executor;
        this.target = onCompleteListener;
    }

    public Dispatcher(Executor executor, FailureHandler failureHandler) {
        this.kind = 2;
        this.executor = executor;
        this.target = failureHandler;
    }

    public Dispatcher(TaskExecutor taskExecutor, CompletionForwarder completionForwarder, int variant) {
        this.kind = 3;
        this.executor = taskExecutor;
        this.target = completionForwarder;
    }

    public Dispatcher(TaskExecutor taskExecutor, CompletionForwarder completionForwarder) {
        this.kind = 0;
        this.executor = taskExecutor;
        this.target = completionForwarder;
    }

    @Override // app.task.callback.CompletionHandler
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                // Canceled tasks only
                if (task.canceled) {
                    // The lock is released before execute, so the posted runnable checks the
                    // target again on its own.
                    synchronized (this.lock) {
                        if (this.target == null) {
                            return;
                        }
                    }
                    this.executor.execute(new DispatchRunnable(this));
                }
                return;
            case 1:
                // Every completion
                synchronized (this.lock) {
                    if (this.target == null) {
                        return;
                    }
                }
                this.executor.execute(new androidx.appcompat.widget.TaskCallbackRunnable(this, 23, task));
                return;
            case 2:
                // Failed tasks only
                if (!task.isSuccessful() && !task.canceled) {
                    synchronized (this.lock) {
                        if (this.target == null) {
                            return;
                        }
                    }
                    this.executor.execute(new androidx.appcompat.widget.TaskCallbackRunnable(this, 24, task));
                }
                return;
            // Kind 3 from the three-argument constructor arrives here, as would any kind not
            // listed above.
            default:
                // Successful tasks only
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.target == null) {
                            return;
                        }
                    }
                    this.executor.execute(new androidx.appcompat.widget.TaskCallbackRunnable(this, 25, task));
                }
                return;
        }
    }
}
