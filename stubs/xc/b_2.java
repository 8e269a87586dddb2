// Stand-in for Play In-App Review's ReviewInfo value: the confirmation intent and the no-op flag.
package xc;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public final PendingIntent X;
    public final boolean Y;

    public b_2(PendingIntent X, boolean Y) {
        this.X = X;
        this.Y = Y;
    }
}
