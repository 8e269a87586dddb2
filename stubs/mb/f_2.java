// Stand-in for datatransport's SQLiteEventStore.Function.
package mb;

public interface f_2 {
    Object apply_2(Object obj);
}
