// Stand-in for Play services cloud messaging's messenger request: its id, message and data, and
// the failure it is given.
package ipc;

import android.os.Bundle;
import remote.RequestException;

public class PendingRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public RequestException failure;

    public PendingRequest(int requestId) {
        this(requestId, 0, null, 0);
    }

    public PendingRequest(int requestId, int what, Bundle data, int kind) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public void fail(RequestException e) {
        failure = e;
    }
}
