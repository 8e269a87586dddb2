// Stand-in for datatransport's WorkScheduler (schedules an upload for a transport context).
package kb;

public interface WorkScheduler {
    void P(fb.i_2 transportContext, int attemptNumber, boolean force);
}
