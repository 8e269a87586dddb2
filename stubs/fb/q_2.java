// Stand-in for media3's listener events; kind 4 is onRenderedFirstFrame.
package fb;

public final class q_2 implements g6.c0_2.Event {
    public final int kind;
    public final Object[] arguments;

    public q_2(int kind, Object... arguments) {
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public void invoke(androidx.media3.common.Player.Listener listener) {
        if (kind == 4) listener.onRenderedFirstFrame();
    }
}
