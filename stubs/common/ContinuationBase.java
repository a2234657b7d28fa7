// Stand-in for WorkManager's WorkContinuation base class (type only).
package common;

public abstract class ContinuationBase {
}
