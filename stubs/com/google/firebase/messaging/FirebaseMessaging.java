// Stand-in for Firebase Messaging's entry class: its app, context and metadata; no FCM server.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.firebase.FirebaseApp;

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

    public static synchronized FirebaseMessaging getInstance() {
        return instance;
    }

    public static synchronized Store c(Context context) {
        if (store == null || store.context != context) store = new Store(context);
        return store;
    }
}
