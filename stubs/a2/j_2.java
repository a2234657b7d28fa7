// Stand-in for WorkManager's WorkSpec: only its id.
package a2;

public class j_2 {
    public final String a;

    public j_2(String a) {
        this.a = a;
    }
}
