// Stand-in for datatransport's DefaultScheduler: its work scheduler and event store.
package kb;

public class a_2 {
    public final WorkScheduler a;
    public final Object d;

    public a_2(WorkScheduler a, Object d) {
        this.a = a;
        this.d = d;
    }
}
