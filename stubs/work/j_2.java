// Stand-in for WorkManager's WorkManagerImpl (type only).
package work;

public class j_2 {
}
