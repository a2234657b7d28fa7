/*
 * Executor the task code uses for synchronous dispatch.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Runs each runnable at once on the calling thread.
 */
public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Exceptions from the runnable reach the caller of execute directly.
        runnable.run();
    }
}
