// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package nb;

public interface b_2 {
    Object e();
}
