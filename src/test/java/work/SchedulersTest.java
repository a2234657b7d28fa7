/*
 * Checks Schedulers.schedule with a vu holding specs a, b and c and two Recorder schedulers, one
 * answering true from f and one false: which specs each receives, what ends up in dao.scheduled,
 * and that a throwing k leaves no entries and reaches no scheduler. A null database or scheduler
 * list must be a quiet no-op. It also checks the id lists WorkContinuation builds from its
 * requests and that hasCycle finds none and hands back the visited set without the continuation's
 * ids.
 */
package work;

import static org.junit.Assert.*;

import a2.j_2;
import androidx.work.impl.WorkDatabase;
import com.google.android.gms.internal.ads.vu;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import r1.b_2;
import r1.z_2;

@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {
    /**
     * got stays null until e is called, which the failure test relies on to show no scheduler was
     * reached.
     */
    static class Recorder implements c_2 {
        final boolean limited;
        j_2[] got;

        Recorder(boolean limited) { this.limited = limited; }

        public boolean f() { return limited; }

        public void e(j_2[] specs) { got = specs; }
    }

    private static vu specs(vu dao) {
        for (String id : new String[]{"a", "b", "c"}) {
            dao.specs.add(new j_2(id));
        }
        return dao;
    }

    @Test
    public void schedulesEligibleSpecsInOneTransaction() {
        vu dao = specs(new vu());
        // With a given 1 beforehand, the recorder answering true receives only b and c, in order,
        // while the other receives all three.
        dao.k("a", 1L);
        Recorder limited = new Recorder(true);
        Recorder other = new Recorder(false);
        Schedulers.schedule(new b_2(2), new WorkDatabase(dao), List.of(limited, other));
        assertEquals("b", limited.got[0].a);
        assertEquals("c", limited.got[1].a);
        assertEquals(3, other.got.length);
        assertEquals(Long.valueOf(1L), dao.scheduled.get("a"));
        // a keeps its 1 while b and c share one value above it.
        assertTrue(dao.scheduled.get("b") > 1L);
        assertEquals(dao.scheduled.get("b"), dao.scheduled.get("c"));

        // A null database, or a null or empty scheduler list, must return without throwing; no
        // assertion follows because not throwing is the check.
        Schedulers.schedule(new b_2(5), null, null);
        Schedulers.schedule(new b_2(5), null, new ArrayList());
    }

    @Test
    public void failedMarkRollsBackAllMarks() {
        vu dao = specs(new vu() {
            @Override
            public void k(String id, long time) {
                if (id.equals("b")) {
                    throw new IllegalStateException();
                }
                super.k(id, time);
            }
        });
        Recorder limited = new Recorder(true);
        assertThrows(IllegalStateException.class, () -> Schedulers.schedule(new b_2(3), new WorkDatabase(dao), List.of(limited)));
        assertTrue(dao.scheduled.isEmpty());
        assertNull(limited.got);
    }

    @Test
    public void continuationCollectsIdsAndFindsNoCycle() {
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        // work.j_2 is written in full because the imported a2.j_2 already holds the simple name.
        WorkContinuation continuation = new WorkContinuation(new work.j_2(), List.of(new z_2(first), new z_2(second)));
        assertEquals(List.of(first.toString(), second.toString()), continuation.allIds);
        assertEquals(continuation.allIds, continuation.names);
        HashSet<String> seen = new HashSet<>(List.of("x", first.toString()));
        assertFalse(WorkContinuation.hasCycle(continuation, seen));
        // hasCycle is expected to take first's id back out of seen, even though it was there
        // before the call.
        assertEquals(new HashSet<>(List.of("x")), seen);
    }
}
