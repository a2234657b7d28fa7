/*
 * Checks the equality, hashing and text rules of a few small value types, plus one lazy holder
 * that must run its initializer only once. The Failure and Pair checks work on fresh instances
 * with no setup. The Lazy check races two threads on a deliberately slow initializer and counts
 * how often it runs. The EmptyCacheKey check compares its shared constant with a new instance.
 */
package app.util.result;

import static org.junit.Assert.*;

import androidx.activity.BackDispatcherInitializer;
import java.util.concurrent.atomic.AtomicInteger;
import keys.EmptyCacheKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void failureComparesByException() {
        IllegalStateException e = new IllegalStateException("x");
        assertEquals(new Failure(e), new Failure(e));
        // A second exception with the same message is not equal, so Failure compares the wrapped
        // exception by reference.
        assertNotEquals(new Failure(e), new Failure(new IllegalStateException("x")));
        assertEquals(e.hashCode(), new Failure(e).hashCode());
        assertEquals("Failure(java.lang.IllegalStateException: x)", new Failure(e).toString());
        // The constructor rejects null outright instead of holding it.
        assertThrows(NullPointerException.class, () -> new Failure(null));
    }

    @Test
    public void pairComparesByMembers() {
        assertEquals(new Pair(2, 5), new Pair(2, 5));
        assertNotEquals(new Pair(2, 5), new Pair(2, 6));
        // The expected hash is 31 times the first member's hash plus the second's: Integer 2
        // hashes to 2, so 31*2+5 = 67.
        assertEquals(67, new Pair(2, 5).hashCode());
        assertEquals(new Pair(null, "b"), new Pair(null, "b"));
        // A null member adds 0, so the hash is 31*0 plus "b".hashCode().
        assertEquals("b".hashCode(), new Pair(null, "b").hashCode());
        assertEquals("(null, b)", new Pair(null, "b").toString());
    }

    @Test
    public void lazyInitializesOnceAcrossThreads() throws Exception {
        Lazy lazy = new Lazy(new BackDispatcherInitializer());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        AtomicInteger calls = new AtomicInteger();
        // The initializer given to the constructor is replaced through the field before any
        // getValue call, so only this counting one can run.
        lazy.initializer = () -> {
            calls.incrementAndGet();
            try {
                // The pause keeps the first thread inside the initializer while the second
                // arrives, so a count of 1 shows that getValue waits rather than starting a second
                // run.
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            return "v";
        };
        Thread a = new Thread(lazy::getValue);
        Thread b = new Thread(lazy::getValue);
        a.start();
        b.start();
        a.join();
        b.join();
        assertEquals(1, calls.get());
        assertEquals("v", lazy.toString());
    }

    @Test
    public void emptyCacheKeysAllEqual() {
        // Every EmptyCacheKey equals the shared EMPTY constant and hashes the same as it.
        assertEquals(EmptyCacheKey.EMPTY, new EmptyCacheKey());
        assertEquals(EmptyCacheKey.EMPTY.hashCode(), new EmptyCacheKey().hashCode());
    }
}
