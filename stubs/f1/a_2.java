// Stand-in for media3's MediaItem.ClippingConfiguration.Builder.
package f1;

public final class a_2 {}
