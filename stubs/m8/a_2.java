// Stand-in for media3's VideoRendererEventListener.EventDispatcher.
package m8;

public final class a_2 {
    public final Object Z;

    public a_2(Object listener) {
        Z = listener;
    }
}
