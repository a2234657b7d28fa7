/*
 * Robolectric tests for the task callback classes. An inline TaskExecutor makes dispatch
 * synchronous, so each assertion can follow the call that completes a task, and watched() records
 * a task's completion and failure in seen, in handler order.
 */
package app.task.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import executor.TaskExecutor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackTest {
    private final TaskExecutor now = new TaskExecutor(0);
    private final List<Object> seen = new ArrayList<>();

    private Task watched() {
        Task task = new Task();
        task.addHandler(new Dispatcher(now, (OnCompleteListener) seen::add));
        task.addHandler(new Dispatcher(now, (FailureHandler) seen::add));
        return task;
    }

    @Test
    public void dispatcherRoutesEachOutcome() {
        Task ok = watched();
        Task dependent = new Task();
        ok.addHandler(new Dispatcher(now, new CompletionForwarder(now, t -> null, dependent, 0), 0));
        ok.setResult("r");
        // Only the completion listener records; the failure dispatcher adds nothing for a
        // successful task.
        assertEquals(List.of(ok), seen);
        assertEquals("r", dependent.getResult());

        seen.clear();
        Task bad = watched();
        Exception boom = new Exception("boom");
        bad.setException(boom);
        // Order follows registration: the completed task first, then its exception.
        assertEquals(List.of(bad, boom), seen);
    }

    @Test
    public void forwarderCompletesWithContinuationOutcome() {
        Task source = new Task();
        Task dependent = new Task();
        source.addHandler(new CompletionForwarder(now, t -> t.getResult() + "!", dependent, 0));
        source.setResult("a");
        assertEquals("a!", dependent.getResult());

        RuntimeException boom = new RuntimeException();
        Task failed = new Task();
        source.addHandler(new CompletionForwarder(now, t -> { throw boom; }, failed, 0));
        assertSame(boom, failed.getException());
    }

    @Test
    public void forwarderFollowsReturnedTask() {
        Task inner = new Task();
        Task dependent = watched();
        Task source = new Task();
        source.addHandler(new CompletionForwarder(now, t -> inner, dependent, 1));
        source.setResult(null);
        // With kind 1 the forwarder follows the returned task, so the dependent stays open until
        // inner completes.
        assertFalse(dependent.complete);
        inner.setResult("x");
        assertEquals("x", dependent.getResult());

        Task failing = new Task();
        Task failed = new Task();
        source.addHandler(new CompletionForwarder(now, t -> failing, failed, 1));
        Exception boom = new Exception();
        failing.setException(boom);
        assertSame(boom, failed.getException());

        Task canceling = new Task();
        Task canceled = new Task();
        source.addHandler(new CompletionForwarder(now, t -> canceling, canceled, 1));
        cancel(canceling);
        assertTrue(canceled.canceled);
    }

    /**
     * Task's own methods only set a result or an exception, so cancellation sets both flags and
     * flushes by hand.
     */
    private static void cancel(Task task) {
        task.complete = true;
        task.canceled = true;
        task.listenerQueue.flush(task);
    }

    @Test
    public void canceledSourceCancelsDependentOnce() {
        Task dependent = watched();
        Task done = new Task();
        // done is already complete with "r"; the test checks that the later cancel leaves that
        // first outcome in place.
        done.setResult("r");
        Task source = new Task();
        source.addHandler(new Dispatcher(now, new CompletionForwarder(now, t -> null, dependent, 1)));
        source.addHandler(new Dispatcher(now, new CompletionForwarder(now, t -> null, done, 1)));
        cancel(source);
        assertTrue(dependent.canceled);
        // dependent appears once, showing the cancel reached its completion listener a single
        // time.
        assertEquals(List.of(dependent), seen);
        assertTrue(done.isSuccessful());
    }

    @Test
    public void mainThreadExecutorRunsOnMainLooper() throws Exception {
        Looper[] ranOn = new Looper[1];
        Thread poster = new Thread(() -> new MainThreadExecutor().execute(() -> ranOn[0] = Looper.myLooper()));
        poster.start();
        poster.join();
        // The runnable was posted rather than run on the poster thread, so nothing has run before
        // the main looper is idled.
        assertNull(ranOn[0]);
        // Running the main looper's queue executes the posted runnable on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }
}
