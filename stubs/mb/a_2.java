// Stand-in for datatransport's EventStoreConfig: storage limit and largest inline payload.
package mb;

public class a_2 {
    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);
    public final long a;
    public final int e;

    public a_2(long maxStorageBytes, int maxBlobBytesPerRow) {
        a = maxStorageBytes;
        e = maxBlobBytesPerRow;
    }
}
