// Stand-in for WorkManager's Scheduler: f() tells whether it has limited slots.
package work;

public interface c_2 {
    boolean f();

    void e(a2.j_2[] workSpecs);
}
