// Stand-in for WorkManager's WorkRequest: only its id.
package r1;

import java.util.UUID;

public class z_2 {
    public final UUID a;

    public z_2(UUID a) {
        this.a = a;
    }
}
