// Stand-in for WorkManager's WorkDatabase: an in-memory spec store whose transaction (c() begin,
// h() success, f() end) rolls the scheduled marks back unless h() was called.
package androidx.work.impl;

import com.google.android.gms.internal.ads.vu;

import java.util.HashMap;

public class WorkDatabase {
    public final vu specDao;
    public HashMap<String, Long> snapshot;
    public boolean successful;

    public WorkDatabase(vu specDao) {
        this.specDao = specDao;
    }

    public vu n() {
        return this.specDao;
    }

    public void c() {
        this.snapshot = new HashMap<>(this.specDao.scheduled);
        this.successful = false;
    }

    public void h() {
        this.successful = true;
    }

    public void f() {
        // Rolls back only the scheduled marks and keeps changes to specs, while Room undoes every
        // write of a transaction that ends unsuccessfully.
        if (!this.successful) {
            this.specDao.scheduled.clear();
            this.specDao.scheduled.putAll(this.snapshot);
        }
        this.snapshot = null;
    }
}
