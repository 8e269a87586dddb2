// Stand-in for media3's MediaItem.DrmConfiguration.Builder.
package w9;

public final class f_2 {}
