/*
 * Connects a task to a continuation and a dependent task. As a completion handler it posts a
 * TaskCallbackRunnable on its executor, with code 21 for kind 0 and 22 for any other kind. As
 * success and failure handlers it copies the outcome into the dependent task.
 */
package app.task.callback;

import java.util.concurrent.Executor;

public final class CompletionForwarder implements CompletionHandler, SuccessHandler, FailureHandler {
    public final int kind;
    public final Executor executor;
    public final Continuation continuation;
    public final Task task;

    public CompletionForwarder(Executor executor, Continuation continuation, Task task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override // app.task.callback.CompletionHandler
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new androidx.appcompat.widget.TaskCallbackRunnable(this, 21, task));
                return;
            default:
                this.executor.execute(new androidx.appcompat.widget.TaskCallbackRunnable(this, 22, task));
                return;
        }
    }

    @Override // app.task.callback.FailureHandler
    public final void onFailure(Exception exc) {
        // The failure is set on the dependent task rather than being rethrown here.
        this.task.setException(exc);
    }

    @Override // app.task.callback.SuccessHandler
    public final void onSuccess(Object result) {
        // A result is passed straight to the dependent task.
        this.task.setResult(result);
    }
}
