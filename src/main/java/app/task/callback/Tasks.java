/*
 * Holds two shared executors: one that posts through the main looper and one TaskExecutor built
 * with 1.
 */
package app.task.callback;

import executor.TaskExecutor;

public abstract class Tasks {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final TaskExecutor backgroundExecutor = new TaskExecutor(1);
}
