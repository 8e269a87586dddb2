// Stand-in for media3's HandlerWrapper.
package c6;

import android.os.Handler;

public final class x_2 {
    public final Handler a;

    public x_2(Handler handler) {
        a = handler;
    }

    /**
     * Drops post's boolean, which media3's HandlerWrapper returns.
     */
    public void c(Runnable runnable) {
        a.post(runnable);
    }
}
