// Stand-in for Play services cloud messaging's delivered message: its intent.
package messaging;

import android.content.Intent;

public class IncomingMessage {
    public final Intent intent;

    public IncomingMessage(Intent intent) {
        this.intent = intent;
    }
}
