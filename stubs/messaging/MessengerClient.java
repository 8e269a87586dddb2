// Stand-in for Play services' Messenger IPC client; no Play services here, so requests are kept and stay pending.
package messaging;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import ipc.PendingRequest;
import java.util.ArrayList;
import java.util.List;

public class MessengerClient {
    private static MessengerClient instance;
    public int nextRequestId;
    public final List<PendingRequest> sent = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) instance = new MessengerClient();
        return instance;
    }

    public synchronized Task<Bundle> send(PendingRequest request) {
        sent.add(request);
        return new Task<>();
    }
}
