// Stand-in for media3's IllegalSeekPositionException.
package ii;

public final class o extends IllegalStateException {}
