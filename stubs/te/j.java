// Stand-in for two firebase-messaging classes that share one shrunk name: the broadcast processor
// (it hands an intent to the app's messaging service) and RemoteMessage.Notification (a message's
// title and body).
package te;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.google.firebase.messaging.NotificationParams;

public class j {
    private final Context context;
    public final String a;
    public final String b;

    public j(Context context) {
        this.context = context;
        a = null;
        b = null;
    }

    public j(NotificationParams params) {
        context = null;
        a = params.bundle.getString("gcm.n.title");
        b = params.bundle.getString("gcm.n.body");
    }

    public void b(Intent intent) {
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo service = context.getPackageManager().resolveService(query, 0);
        if (service == null) return;
        intent.setClassName(context.getPackageName(), service.serviceInfo.name);
        context.startService(intent);
    }
}
