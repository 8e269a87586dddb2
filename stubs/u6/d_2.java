// Stand-in for media3's BandwidthMeter.
package u6;

public interface d_2 {}
