/*
 * Builds a single MediaItem from a URI string and replaces the player's whole playlist with it,
 * then prepares playback. The task works directly on the player implementation and its internal
 * state rather than through the public playlist calls. The order of steps matters: it clears the
 * old item holders and remaps the index array, builds the new holders, computes the new timeline
 * and playback info, and posts the change to the internal player. Only then does it call prepare
 * and set playWhenReady. It must run on the player's application thread, which
 * verifyApplicationThread checks.
 */
package app.player;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import cd.i0_2;
import cd.y0_2;

import g6.b0_2;
import g6.c0_2;
import g6.d1_2;
import g6.e0_2;
import g6.h0_2;
import g6.w0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import q6.a1_2;

import z5.z_2;

public final class PlaylistPrepareTask implements Runnable {
   public final String uri;
   public final boolean useSpeedAdjust;
   public final ExoPlayer player;
   public final long startPosition;
   public final boolean playWhenReady;

   public PlaylistPrepareTask(String uri, boolean useSpeedAdjust, ExoPlayer player, long startPosition, boolean playWhenReady) {
      this.uri = uri;
      this.useSpeedAdjust = useSpeedAdjust;
      this.player = player;
      this.startPosition = startPosition;
      this.playWhenReady = playWhenReady;
   }

   @Override
   public void run() {
      f1.a_2 clipping = new f1.a_2();
      new w9.f_2();
      List emptyList = Collections.EMPTY_LIST;
      y0_2 emptyEntries = y0_2.g0;
      z5.u_2 defaults = z5.u_2.a;
      Uri parsedUri = Uri.parse(this.uri);
      z5.s_2 speedConfig;
      // With useSpeedAdjust set, the config comes from a builder given fixed values; otherwise the
      // shared default s_2.f is used.
      if (this.useSpeedAdjust) {
         z5.r_2 speedBuilder = new z5.r_2();
         speedBuilder.a = 8000L;
         speedBuilder.d = 0.97F;
         speedBuilder.e = 1.03F;
         speedConfig = new z5.s_2(speedBuilder);
      } else {
         speedConfig = z5.s_2.f;
      }

      z5.r_2 configBuilder = speedConfig.a();
      // Uri.parse does not return null for a string, so a local configuration is always built
      // here.
      z5.t_2 localConfig = parsedUri != null ? new z5.t_2(parsedUri, null, null, emptyList, emptyEntries, C.TIME_UNSET) : null;
      MediaItem mediaItem = new MediaItem("", new z5.q_2(clipping), localConfig, new z5.s_2(configBuilder), z_2.z, defaults);
      long position = this.startPosition;
      if (position <= 0L) {
         // No start position: leave it unset.
         position = C.TIME_UNSET;
      }

      // Replaces the player's current playlist with the new item.
      y0_2 items = i0_2.r(mediaItem);
      c0_2 impl = (c0_2)this.player;
      impl.verifyApplicationThread();
      ArrayList sources = new ArrayList<>();

      // Each item is turned into a source through impl.q before any playlist state is touched.
      for(int i = 0; i < items.f0; ++i) {
         sources.add(impl.q.d((MediaItem)items.get(i)));
      }

      impl.verifyApplicationThread();
      impl.E(impl.playbackInfo);
      impl.getCurrentPosition();
      impl.H++;
      ArrayList holders = impl.o;
      if (!holders.isEmpty()) {
         int size = holders.size();

         // Every existing holder is removed, from last to first.
         for(int i = size - 1; i >= 0; --i) {
            holders.remove(i);
         }

         a1_2 oldOrder = impl.L;
         int[] indices = oldOrder.b;
         int[] newIndices = new int[indices.length - size];
         int removed = 0;

         // Drops each index in the range from 0 to size and shifts the remaining non-negative ones
         // down by size. For example, indices {2, 0, 3, 1} with size 2 become {0, 1}: 0 and 1 are
         // dropped, 2 becomes 0 and 3 becomes 1. Negative values are kept as they are.
         for(int i = 0; i < indices.length; ++i) {
            int index = indices[i];
            if (index >= 0 && index < size) {
               ++removed;
            } else {
               int target = i - removed;
               if (index >= 0) {
                  index -= size;
               }

               newIndices[target] = index;
            }
         }

         // The new order is seeded from the old order's random source, so later shuffles continue
         // from the same sequence.
         impl.L = new a1_2(newIndices, new Random(oldOrder.a.nextLong()));
      }

      ArrayList holderList = new ArrayList<>();

      for(int i = 0; i < sources.size(); ++i) {
         w0_2 holder = new w0_2((q6.a_2)sources.get(i), impl.p);
         holderList.add(holder);
         holders.add(i, new b0_2(holder.b, holder.a));
      }

      impl.L = impl.L.a(holderList.size());
      d1_2 timeline = new d1_2(holders, impl.L);
      boolean empty = timeline.p();
      int windowCount = timeline.d;
      // A timeline that is not empty but has no windows is rejected by throwing ii.o.
      if (!empty && windowCount <= 0) {
         throw new ii.o();
      }

      g6.y0_2 info = impl.L(impl.playbackInfo, timeline, impl.M(timeline, 0, position));
      int state = info.e;
      // A state of 1 is left as it is. Any other state becomes 2 when the timeline has windows,
      // and 4 when it is empty.
      if (state != 1) {
         if (!timeline.p() && windowCount > 0) {
            state = 2;
         } else {
            state = 4;
         }
      }

      g6.y0_2 newInfo = info.g(state);
      h0_2 internalPlayer = impl.k;
      // The start position is converted from milliseconds to microseconds before it is handed to
      // the internal player. An unset position came from a start of 0 or less.
      long positionUs = app.media.MediaUtil.msToUs(position);
      a1_2 order = impl.L;
      internalPlayer.k0.a(17, new e0_2(holderList, order, 0, positionUs)).b();
      // The third argument is true only when the period differs from the current one and the old
      // timeline was not empty.
      impl.a0(newInfo, 0, !impl.playbackInfo.b.a.equals(newInfo.b.a) && !impl.playbackInfo.a.p(), 4, impl.B(newInfo), -1, false);
      ((c0_2)this.player).prepare();
      ((c0_2)this.player).setPlayWhenReady(this.playWhenReady);
   }
}
