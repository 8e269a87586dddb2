// Stand-in for media3's DefaultTrackSelector.SpatializerWrapperV32.
package cf;

public final class l_2 {
    public Object b, c, d;
}
