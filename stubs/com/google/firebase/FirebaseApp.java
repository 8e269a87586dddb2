// Stand-in for FirebaseApp: its name and the application context of the default app; it is never
// deleted here.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    public final String b;
    public final Context context;

    public FirebaseApp(String name) {
        this(name, null);
    }

    private FirebaseApp(String name, Context context) {
        b = name;
        this.context = context;
    }

    /** The default app on this process's application context. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != application) defaultApp = new FirebaseApp("[DEFAULT]", application);
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return defaultApp;
    }

    public void a() {
    }

    public String c() {
        return b;
    }
}
