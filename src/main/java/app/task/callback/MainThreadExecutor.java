/*
 * Executor whose execute passes each runnable to post on a helper created with the main looper.
 */
package app.task.callback;

import android.os.Looper;

import com.google.android.gms.internal.ads.r01;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final r01 handler = new r01(Looper.getMainLooper(), 2);

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
