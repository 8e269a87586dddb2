// Stand-in for media3's DefaultMediaCodecAdapterFactory.
package fb;

public final class j {
    public j(android.content.Context context, boolean flag) {}
}
