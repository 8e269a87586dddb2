/*
 * Runnable that applies one float to a session's player, as playback speed for action 0 and as
 * volume for any other code. Each path does nothing when the session or its player is missing, and
 * clamps the value before using it.
 */
package app.player;

import g6.c0_2;

import kotlin.ranges.RangesKt;

import androidx.media3.common.PlaybackParameters;

public final class VolumeTask implements Runnable {
   public final int action;
   public final ExoPlayerManager owner;
   public final String sessionId;
   public final float volume;

   public VolumeTask(ExoPlayerManager owner, String sessionId, float volume, int action) {
      this.action = action;
      this.owner = owner;
      this.sessionId = sessionId;
      this.volume = volume;
   }

   @Override
   public void run() {
      PlayerEntry entry;
      c0_2 player;
      switch(this.action) {
      case 0:
         entry = (PlayerEntry)this.owner.sessions.get(this.sessionId);
         if (entry != null) {
            player = entry.player;
            if (player != null) {
               // The speed is limited to the range 0.25 to 3.0, so 5.0 becomes 3.0. The current
               // pitch is kept when the new parameters are built.
               float speed = RangesKt.coerceIn(this.volume, 0.25F, 3.0F);
               player.verifyApplicationThread();
               PlaybackParameters parameters = player.playbackInfo.playbackParameters;
               player.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
            }
         }
         break;
      default:
         entry = (PlayerEntry)this.owner.sessions.get(this.sessionId);
         if (entry != null) {
            player = entry.player;
            if (player != null) {
               // The volume is clamped to the range 0 to 1 twice, so 1.4 becomes 1.0.
               float level = RangesKt.coerceIn(this.volume, 0.0F, 1.0F);
               player.verifyApplicationThread();
               level = app.media.MediaUtil.constrainValue(level, 0.0F, 1.0F);
               // Nothing is sent when the volume has not changed. Otherwise the renderer gets the
               // level multiplied by B.g, and listeners get event 22 with the new level.
               if (player.volume != level) {
                  player.volume = level;
                  player.sendRendererMessage(1, 2, player.B.g * level);
                  player.listeners.sendEvent(22, new g6.s_2(level));
               }
            }
         }
      }

   }
}
