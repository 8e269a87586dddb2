/*
 * Runnable that either fully releases a session's player or reapplies its display mode. The
 * constructor argument order selects the action: (session, manager) releases and (manager,
 * session) applies the display mode. The release tears the player down step by step: it logs,
 * drops audio focus, and stops the internal player under its lock. It then detaches listeners and
 * callbacks, resets the playback info to idle, removes the spatializer listener, frees the surface
 * and finally sets g0.
 */
package app.player;

import android.media.Spatializer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import androidx.lifecycle.i0_2;

import g6.c0_2;
import g6.h0_2;
import g6.y0_2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReleaseTask implements Runnable {
   public final int action;
   public final PlayerEntry session;
   public final ExoPlayerManager manager;

   public ReleaseTask(PlayerEntry session, ExoPlayerManager manager) {
      this.action = 0;
      this.session = session;
      this.manager = manager;
   }

   public ReleaseTask(ExoPlayerManager manager, PlayerEntry session) {
      this.action = 1;
      this.manager = manager;
      this.session = session;
   }

   @Override
   public void run() {
      switch(this.action) {
      case 0:
         PlayerEntry entry = this.session;
         ExoPlayerManager owner = this.manager;
         // The display mode is reset before the player is torn down, and only for sessions with
         // afrEnabled.
         if (entry.afrEnabled) {
            owner.resetDisplayMode();
         }

         c0_2 player = entry.player;
         StringBuilder builder = (new StringBuilder("Release ")).append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.5.0] [").append(app.media.MediaUtil.DEVICE_DEBUG_INFO).append("] [");
         HashSet registered = z5.x_2.a;
         String modules;
         // The module string is read while holding the lock on z5.x_2's class, so a concurrent
         // writer cannot interleave.
         synchronized(z5.x_2.class) {
            modules = z5.x_2.b;
         }

         app.media.MediaChecks.logInfo("ExoPlayerImpl", builder.append(modules).append("]").toString());
         player.verifyApplicationThread();
         player.A.l();
         g6.e_2 audioFocus = player.B;
         audioFocus.c = null;
         audioFocus.a();
         audioFocus.c(0);
         h0_2 internalPlayer = player.k;
         boolean released;
         // The internal player is stopped only if it was not already marked released and its
         // thread is still alive; otherwise it counts as released. Any other case takes the value
         // of F0 after the wait.
         synchronized(internalPlayer) {
            if (!internalPlayer.F0 && internalPlayer.m0.getThread().isAlive()) {
               internalPlayer.k0.e(7);
               internalPlayer.o0(new g6.n_2(internalPlayer, 4), internalPlayer.y0);
               released = internalPlayer.F0;
            } else {
               released = true;
            }
         }

         // Event 10 is sent to listeners only when the internal player did not report release;
         // this happens before the listeners are released.
         if (!released) {
            player.listeners.sendEvent(10, new fb.q_2(2));
         }

         player.listeners.release();
         player.i.a.removeCallbacksAndMessages(null);
         u6.d_2 bandwidthMeter = player.t;
         h6.f_2 analytics = player.r;
         CopyOnWriteArrayList<u6.c_2> listeners = (CopyOnWriteArrayList<u6.c_2>)((u6.h_2)bandwidthMeter).b.Y;

         // Detach the analytics collector from the bandwidth listeners.
         for(u6.c_2 listener : listeners) {
            if (listener.b == analytics) {
               listener.c = true;
               listeners.remove(listener);
            }
         }

         y0_2 info = player.playbackInfo;
         if (info.p) {
            player.playbackInfo = info.a();
         }

         // The playback info is moved to state 1 and then rebuilt from its own b field. Its q
         // field is copied from s and r is zeroed, so no position stays buffered.
         y0_2 idleInfo = player.playbackInfo.g(1);
         player.playbackInfo = idleInfo;
         y0_2 resetInfo = idleInfo.b(idleInfo.b);
         player.playbackInfo = resetInfo;
         resetInfo.q = resetInfo.s;
         player.playbackInfo.r = 0L;
         h6.f_2 collector = player.r;
         c6.x_2 handler = collector.h;
         app.media.MediaChecks.checkNotNull(handler);
         handler.c(new i0_2(collector, 18));
         t6.p_2 selector = (t6.p_2)player.trackSelector;
         Object lock = selector.c;
         synchronized(lock) {
            // The spatializer listener exists only on API S_V2 and later. It is removed under the
            // selector lock together with its handler's pending messages.
            if (app.media.MediaUtil.SDK_INT >= Build.VERSION_CODES.S_V2) {
               cf.l_2 spatializerWrapper = selector.h;
               if (spatializerWrapper != null) {
                  t6.k_2 stateListener = (t6.k_2)spatializerWrapper.d;
                  if (stateListener != null && spatializerWrapper.c != null) {
                     ((Spatializer)spatializerWrapper.b).removeOnSpatializerStateChangedListener(stateListener);
                     ((Handler)spatializerWrapper.c).removeCallbacksAndMessages(null);
                     spatializerWrapper.c = null;
                     spatializerWrapper.d = null;
                  }
               }
            }
         }

         selector.a = null;
         selector.b = null;
         player.Q();
         // The surface is released and cleared only when one is set.
         Surface surface = player.S;
         if (surface != null) {
            surface.release();
            player.S = null;
         }

         player.currentCueGroup = b6.c_2.b;
         player.g0 = true;
         return;
      default:
         this.manager.applyDisplayMode(this.session);
      }
   }
}
