// Stand-in for WorkManager's work spec DAO: specs kept in a list, with the time each was marked
// scheduled.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;

import a2.j_2;

public class vu {
    public final ArrayList<j_2> specs = new ArrayList<>();
    public final HashMap<String, Long> scheduled = new HashMap<>();

    /**
     * Up to limit specs not marked scheduled yet, in list order.
     */
    public ArrayList<j_2> b(int limit) {
        ArrayList<j_2> eligible = new ArrayList<>();
        for (j_2 spec : this.specs) {
            if (eligible.size() < limit && !this.scheduled.containsKey(spec.a)) {
                eligible.add(spec);
            }
        }
        return eligible;
    }

    public ArrayList<j_2> a() {
        return new ArrayList<>(this.specs);
    }

    public void k(String id, long time) {
        this.scheduled.put(id, time);
    }
}
