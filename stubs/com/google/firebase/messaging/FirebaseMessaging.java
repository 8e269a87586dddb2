// Stand-in for the FCM client: its app, context and metadata, and this install's token, made
// here once and kept; no FCM server.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Store store;
    private static String token;
    public final FirebaseApp a;
    public final Context b;
    public final Metadata h;

    public FirebaseMessaging(Context context) {
        a = new FirebaseApp("[DEFAULT]");
        b = context;
        h = new Metadata(context);
        instance = this;
    }

    public static synchronized FirebaseMessaging getInstance() {
        return instance != null ? instance : new FirebaseMessaging(null);
    }

    public static synchronized Store c(Context context) {
        if (store == null || store.context != context) store = new Store(context);
        return store;
    }

    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) token = UUID.randomUUID().toString();
            return Tasks.forResult(token);
        }
    }
}
