/*
 * Holds the work requests it is given together with j_2. At construction it records the string
 * form of each request's a field in both allIds and names, in list order.
 */
package work;

import androidx.appcompat.widget.b0_2;

import common.ContinuationBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import r1.o_2;
import r1.z_2;

import work.j_2;

public final class WorkContinuation extends ContinuationBase {
    public static final String TAG = o_2.s("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public b0_2 statusHolder;
    public final ArrayList names;
    public final List workRequests;
    public final j_2 workManagerImpl;

    public WorkContinuation(j_2 workManagerImpl, List list) {
        this.workManagerImpl = workManagerImpl;
        this.workRequests = list;
        this.allIds = new ArrayList(list.size());
        this.names = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String obj = ((z_2) list.get(i)).a.toString();
            this.allIds.add(obj);
            this.names.add(obj);
        }
    }

    public static HashSet createIdSet(WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        // getClass() throws NullPointerException when the argument is null; otherwise the set is
        // returned empty.
        workContinuation.getClass();
        return hashSet;
    }

    public static boolean hasCycle(WorkContinuation workContinuation, HashSet hashSet) {
        hashSet.addAll(workContinuation.allIds);
        // Because createIdSet is empty, contains finds no id during the loop.
        HashSet createIdSet = createIdSet(workContinuation);
        for (String id : (HashSet<String>) hashSet) {
            if (createIdSet.contains(id)) {
                return true;
            }
        }
        // Removing allIds restores the caller's set except for ids it already held; for example, a
        // set of {x} with allIds {x, y} ends up empty.
        hashSet.removeAll(workContinuation.allIds);
        return false;
    }
}
