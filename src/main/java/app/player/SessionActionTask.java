/*
 * Runnable that runs one of four session actions, chosen by the action code: 0 restarts the
 * current media item from an unset position, 1 calls resumeAfterError, 2 pauses, and any other
 * code emits leveling status. Actions 0 to 2 do nothing when the session id is missing or its
 * player is null. The default action runs without looking up the session.
 */
package app.player;

import androidx.media3.common.C;

import g6.c0_2;

public final class SessionActionTask implements Runnable {
   public final int action;
   public final ExoPlayerManager owner;
   public final String sessionId;

   public SessionActionTask(ExoPlayerManager owner, String sessionId, int action) {
      this.action = action;
      this.owner = owner;
      this.sessionId = sessionId;
   }

   @Override
   public void run() {
      switch(this.action) {
      case 0:
         PlayerEntry entry = (PlayerEntry)this.owner.sessions.get(this.sessionId);
         if (entry != null) {
            c0_2 player = entry.player;
            if (player != null) {
               // C.TIME_UNSET is passed instead of a concrete time, so the player chooses the
               // start of the current item.
               player.m(player.getCurrentMediaItemIndex(), C.TIME_UNSET, false);
            }
         }
         break;
      case 1:
         PlayerEntry errorEntry = (PlayerEntry)this.owner.sessions.get(this.sessionId);
         if (errorEntry != null) {
            ExoPlayerManager.resumeAfterError(errorEntry);
         }
         break;
      case 2:
         PlayerEntry pauseEntry = (PlayerEntry)this.owner.sessions.get(this.sessionId);
         if (pauseEntry != null) {
            c0_2 pausePlayer = pauseEntry.player;
            if (pausePlayer != null) {
               pausePlayer.setPlayWhenReady(false);
            }
         }
         break;
      default:
         this.owner.emitLevelingStatus(this.sessionId);
      }

   }
}
