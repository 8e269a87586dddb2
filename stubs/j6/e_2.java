// Stand-in for media3's MediaSourceEventListener.EventDispatcher: its window index.
package j6;

public class e_2 {
    public final int a;

    public e_2(int windowIndex) {
        a = windowIndex;
    }
}
