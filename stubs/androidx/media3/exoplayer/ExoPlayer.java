// Stand-in for media3's ExoPlayer interface; g6.c0_2 is the player.
package androidx.media3.exoplayer;

public interface ExoPlayer {}
