// Stand-in for the WorkManager operation that a continuation holds once enqueued (type only).
package androidx.appcompat.widget;

public class b0_2 {
}
