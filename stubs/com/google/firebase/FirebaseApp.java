// Stand-in for FirebaseApp: its name; it is never deleted here.
package com.google.firebase;

public class FirebaseApp {
    public final String b;

    public FirebaseApp(String name) {
        b = name;
    }

    public void a() {
    }

    public String c() {
        return b;
    }
}
