// Stand-in for datatransport's PriorityMapping.
package pb;

public final class a_2 {
    public static int a(cb.Priority priority) {
        return priority.ordinal();
    }
}
