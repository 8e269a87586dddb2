/*
 * Runnable that does one of two jobs, picked by the action code. Action 0 restarts a stored player
 * session at positionMs. Any other action reports an event carrying payload and positionMs to the
 * player's analytics and listeners.
 */
package app.player;

import androidx.media3.common.Player;

import g6.c0_2;
import g6.z_2;

public final class MixedTask implements Runnable {
   public final int action;
   public final Object target;
   public final Object payload;
   public final long positionMs;

   public MixedTask(Object target, Object payload, long positionMs, int action) {
      this.action = action;
      this.target = target;
      this.payload = payload;
      this.positionMs = positionMs;
   }

   @Override
   public void run() {
      switch(this.action) {
      case 0:
         ExoPlayerManager manager = (ExoPlayerManager)this.target;
         String sessionId = (String)this.payload;
         // A session id that is no longer in the map makes the task do nothing.
         PlayerEntry entry = (PlayerEntry)manager.sessions.get(sessionId);
         if (entry != null) {
            c0_2 player = entry.player;
            // Only a non-live session that sits idle with a media item still loaded goes through
            // seekAndResume; live sessions and any other state take the else branch.
            if (!entry.isLive && player.getPlaybackState() == Player.STATE_IDLE && player.getCurrentMediaItem() != null) {
               ExoPlayerManager.resetRecovery(entry);
               ExoPlayerManager.seekAndResume(player, this.positionMs);
            } else {
               // The recovery counter is reset only when it has gone above zero, so a session with
               // no attempts is not reset.
               if (entry.vodRecoverAttempts > 0) {
                  ExoPlayerManager.resetRecovery(entry);
               }

               player.n(5, this.positionMs);
            }
         }
         break;
      default:
         z_2 listener = (z_2)((m8.a_2)this.target).Z;
         int sdkInt = app.media.MediaUtil.SDK_INT;
         c0_2 impl = listener.X;
         h6.f_2 analytics = impl.r;
         androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime = analytics.M();
         analytics.N(eventTime, 26, new be.a_2(eventTime, this.payload, this.positionMs));
         // The comparison is by reference, so the extra event 26 is sent only when the payload is
         // the same object held in R.
         if (impl.R == this.payload) {
            impl.listeners.sendEvent(26, new fb.q_2(4));
         }
      }

   }
}
