// Stand-in for Coil's NullRequestData.
package request;

public final class NullData {
    public static final NullData INSTANCE = new NullData();

    private NullData() {
    }
}
