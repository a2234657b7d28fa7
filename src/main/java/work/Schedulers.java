/*
 * Sends work specs from a WorkDatabase to a list of schedulers. It reads eligibleWorkSpecs and
 * allWorkSpecs from the dao returned by n(), between a call to c() and a call to f(). It then
 * gives eligibleWorkSpecs to each scheduler whose f() is true and allWorkSpecs to each scheduler
 * whose f() is false, so no scheduler receives both.
 */
package work;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.vu;

import java.util.ArrayList;
import java.util.List;

import r1.b_2;
import r1.o_2;

import work.c_2;

public abstract class Schedulers {
    public static final String TAG = o_2.s("Schedulers");

    public static void schedule(b_2 configuration, WorkDatabase workDatabase, List list) {
        // A null or empty list returns before the database is touched.
        if (list != null) {
            if (list.size() == 0) {
                return;
            }
            vu workSpecDao = workDatabase.n();
            workDatabase.c();
            ArrayList<a2.j_2> eligibleWorkSpecs;
            ArrayList<a2.j_2> allWorkSpecs;
            try {
                eligibleWorkSpecs = workSpecDao.b(configuration.h);
                allWorkSpecs = workSpecDao.a();
                if (eligibleWorkSpecs.size() > 0) {
                    // One timestamp is taken before the loop, so every eligible spec is passed the
                    // same value.
                    long currentTimeMillis = System.currentTimeMillis();
                    for (a2.j_2 workSpec : eligibleWorkSpecs) {
                        workSpecDao.k(workSpec.a, currentTimeMillis);
                    }
                }
                workDatabase.h();
            } finally {
                // f() runs in finally, so it follows even a failed read; the exception then
                // escapes and no scheduler is called.
                workDatabase.f();
            }
            if (eligibleWorkSpecs.size() > 0) {
                a2.j_2[] workSpecs2 = eligibleWorkSpecs.toArray(new a2.j_2[eligibleWorkSpecs.size()]);
                for (c_2 scheduler : (List<c_2>) list) {
                    if (scheduler.f()) {
                        scheduler.e(workSpecs2);
                    }
                }
            }
            // An empty allWorkSpecs skips this loop, just as an empty eligibleWorkSpecs skips the
            // one above.
            if (allWorkSpecs.size() > 0) {
                a2.j_2[] workSpecs3 = allWorkSpecs.toArray(new a2.j_2[allWorkSpecs.size()]);
                for (c_2 scheduler2 : (List<c_2>) list) {
                    if (!scheduler2.f()) {
                        scheduler2.e(workSpecs3);
                    }
                }
            }
        }
    }
}
