// Stand-in for Play services cloud messaging's one-way request.
package ipc;

import android.os.Bundle;

public class PendingRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;

    public PendingRequest(int requestId, int what, Bundle data, int kind) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }
}
