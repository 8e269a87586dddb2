// Stand-in for datatransport's PersistedEvent.
package mb;

public class b_2 {
    public final long a;
    public final fb.h_2 c;

    /**
     * The transport context is dropped, which datatransport's PersistedEvent keeps.
     */
    public b_2(long id, fb.i_2 transportContext, fb.h_2 event) {
        a = id;
        c = event;
    }
}
