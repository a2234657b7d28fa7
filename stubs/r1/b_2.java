// Stand-in for WorkManager's Configuration: only the limit of specs for limited schedulers.
package r1;

public class b_2 {
    public final int h;

    public b_2(int h) {
        this.h = h;
    }
}
