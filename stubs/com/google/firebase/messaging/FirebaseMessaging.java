// Stand-in for the FCM client: its app, context and metadata. getToken hands out the token kept in
// the token store; with none, a token is made here (the FCM server's part) and goes through the
// library's new-token step, which stores it and tells the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import app.tasks.ActionHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Store store;
    public final FirebaseApp a;
    public final Context b;
    public final Metadata h;

    public FirebaseMessaging(Context context) {
        a = new FirebaseApp("[DEFAULT]");
        b = context;
        h = new Metadata(context);
        instance = this;
    }

    /** The client of the default app. */
    public static synchronized FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getInstance().context;
        return instance != null && instance.b == context ? instance : new FirebaseMessaging(context);
    }

    public static synchronized Store c(Context context) {
        if (store == null || store.context != context) store = new Store(context);
        return store;
    }

    @SuppressWarnings("unchecked")
    public Task<String> getToken() {
        // No sender id is configured here: the package name stands for the sender the token is for.
        String sender = b.getPackageName();
        te.r_2 cached = te.r_2.b(c(b).a.getString("|T|" + sender + "|*", null));
        if (cached != null) return Tasks.forResult(cached.a);
        return (Task<String>) (Task<?>) new ActionHandler(this, sender, null, 0).then(UUID.randomUUID().toString());
    }
}
