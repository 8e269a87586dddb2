// Stand-in for firebase-messaging's broadcast processor: it hands an intent to the app's messaging
// service.
package te;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class j {
    private final Context context;

    public j(Context context) {
        this.context = context;
    }

    public void b(Intent intent) {
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(query, 0);
        if (service == null) return;
        intent.setClassName(context.getPackageName(), service.serviceInfo.name);
        context.startService(intent);
    }
}
