// Stand-in for Firebase Messaging's token store: its shared preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class Store {
    final Context context;
    public final SharedPreferences a;

    Store(Context context) {
        this.context = context;
        a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
