// Stand-in for media3's ExoPlayerImplInternal: messages are handled at once; 7 releases it.
package g6;

import android.os.Looper;
import java.util.function.Supplier;

public final class h0_2 {
    public boolean F0;
    public final Looper m0 = Looper.getMainLooper();
    public final Messages k0 = new Messages();
    public final long y0 = 500;
    public h6.f_2 A0;
    public Holder[] X = new Holder[0];

    public void o0(Supplier<Boolean> condition, long timeoutMs) {
        condition.get();
    }

    /** media3's HandlerWrapper of the playback thread. */
    public final class Messages {
        public Message a(int what, Object obj) {
            return new Message(what);
        }

        public void e(int what) {
            new Message(what).b();
        }
    }

    public final class Message {
        private final int what;

        Message(int what) {
            this.what = what;
        }

        public void b() {
            if (what == 7) F0 = true;
        }
    }

    /** A renderer of the internal player; Y is its track type. */
    public static final class Holder {
        public int Y;
    }
}
