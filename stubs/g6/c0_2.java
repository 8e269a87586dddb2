// Stand-in for media3's ExoPlayerImpl: keeps what the app sets and reads (media item, play-when-ready,
// state, a position that advances with the clock while playing, speed, volume, tracks, formats),
// calls its listeners when these change, and decodes nothing.
package g6;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class c0_2 implements androidx.media3.exoplayer.ExoPlayer {
    public final c6.x_2 i = new c6.x_2(new Handler(Looper.getMainLooper()));
    public final h0_2 k = new h0_2();
    public final Listeners listeners = new Listeners();
    public final ArrayList<b0_2> o = new ArrayList<>();
    public final boolean p = true;
    public final SourceFactory q = new SourceFactory();
    public final h6.f_2 r = new h6.f_2(i);
    public final u6.d_2 t = new u6.h_2();
    public final Object trackSelector;
    public final Noisy A = new Noisy();
    public final e_2 B = new e_2();
    public int H;
    public q6.a1_2 L = new q6.a1_2(new int[0], new Random());
    public Format videoFormat, audioFormat;
    public Object R;
    public Surface S;
    public float volume = 1f;
    /** The renderers it was built with; none of them decodes here. */
    public f_2[] renderers = new f_2[0];
    public b6.c_2 currentCueGroup = b6.c_2.b;
    public boolean g0;
    public y0_2 playbackInfo = new y0_2();
    /** Set by the engine once the media is loaded. */
    public long duration = C.TIME_UNSET;
    public Tracks tracks = new Tracks(List.of());
    private boolean playWhenReady, suppressed;
    private long anchorRealtimeMs;

    public c0_2(t6.p_2 trackSelector) {
        this.trackSelector = trackSelector;
        k.A0 = r;
        B.c = new z_2(this);
        ((u6.h_2) t).b.Y.add(new u6.c_2(i.a, r));
    }

    public void addListener(Player.Listener listener) {
        listeners.set.add(listener);
    }

    public void addAnalyticsListener(androidx.media3.exoplayer.analytics.AnalyticsListener listener) {
        r.listeners.add(listener);
    }

    /**
     * Empty here; media3 by default throws IllegalStateException when called off the application
     * thread.
     */
    public void verifyApplicationThread() {}

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        Z(1, 1, play);
    }

    /** Play-when-ready with the audio-focus command: 1 plays, 0 and -1 hold playback back. */
    public void Z(int command, int reason, boolean play) {
        // Here only onIsPlayingChanged may follow; media3 also calls onPlayWhenReadyChanged and
        // reports the suppression reason.
        boolean wasPlaying = isPlaying();
        anchor();
        playWhenReady = play;
        suppressed = command != 1;
        notifyPlaying(wasPlaying);
    }

    public boolean isPlaying() {
        return playWhenReady && !suppressed && playbackInfo.e == 3;
    }

    public int getPlaybackState() {
        return playbackInfo.e;
    }

    public MediaItem getCurrentMediaItem() {
        return o.isEmpty() ? null : o.get(getCurrentMediaItemIndex()).b.mediaItem;
    }

    /**
     * Always 0 here; media3 reports the index of the current playlist item.
     */
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        long position = playbackInfo.s / 1000;
        if (isPlaying()) position += (long) ((SystemClock.elapsedRealtime() - anchorRealtimeMs) * playbackInfo.playbackParameters.speed);
        return duration != C.TIME_UNSET ? Math.min(position, duration) : position;
    }

    /** Nothing is buffered ahead of the position. */
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    public Tracks getCurrentTracks() {
        return tracks;
    }

    public void prepare() {
        if (playbackInfo.e == 1) a0(playbackInfo.g(o.isEmpty() ? 4 : 2), 0, false, 0, 0, -1, false);
    }

    public void n(int command, long positionMs) {
        seek(Math.max(0, positionMs));
    }

    /**
     * The item index is ignored here; media3 seeks within that playlist item.
     */
    public void m(int mediaItemIndex, long positionMs, boolean repeating) {
        seek(positionMs == C.TIME_UNSET ? 0 : positionMs);
    }

    private void seek(long positionMs) {
        boolean wasPlaying = isPlaying();
        playbackInfo.s = positionMs * 1000;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        if (playbackInfo.e == 4) playbackInfo = playbackInfo.g(2);
        notifyPlaying(wasPlaying);
    }

    /**
     * No listener hears of the new parameters here, unlike media3's onPlaybackParametersChanged.
     */
    public void setPlaybackParameters(PlaybackParameters parameters) {
        anchor();
        y0_2 info = playbackInfo.a();
        info.playbackParameters = parameters;
        playbackInfo = info;
    }

    /**
     * Ignored here; media3 sends the message to every renderer of that track type.
     */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {}

    public void Q() {}

    public int E(y0_2 info) {
        return 0;
    }

    public long B(y0_2 info) {
        return info.s;
    }

    public Object M(d1_2 timeline, int windowIndex, long positionMs) {
        return positionMs == C.TIME_UNSET ? 0L : positionMs;
    }

    public y0_2 L(y0_2 info, d1_2 timeline, Object position) {
        y0_2 masked = info.a();
        masked.a = timeline;
        masked.b = new y0_2.Id(timeline.p() ? null : o.get(0).a);
        masked.s = (Long) position * 1000;
        return masked;
    }

    public void a0(y0_2 info, int operationAcks, boolean timelineChanged, int reason, long discontinuityUs,
            int oldMaskingIndex, boolean repeating) {
        boolean wasPlaying = isPlaying();
        int oldState = playbackInfo.e;
        // A new info copied from the current one keeps the position reached since.
        if (info.s == playbackInfo.s) info.s = getCurrentPosition() * 1000;
        playbackInfo = info;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
        // Of what media3 reports on such an update, only the playback state and isPlaying reach
        // listeners here.
        if (info.e != oldState) {
            for (Player.Listener listener : listeners.set) listener.onPlaybackStateChanged(info.e);
        }
        notifyPlaying(wasPlaying);
    }

    private void anchor() {
        playbackInfo.s = getCurrentPosition() * 1000;
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void notifyPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Player.Listener listener : listeners.set) listener.onIsPlayingChanged(playing);
        }
    }

    /** media3's ListenerSet. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Player.Listener> set = new CopyOnWriteArrayList<>();

        /**
         * The flag is ignored here; media3's ListenerSet collects flags so listeners also get one
         * onEvents call per batch.
         */
        public void sendEvent(int eventFlag, Event event) {
            for (Player.Listener listener : set) event.invoke(listener);
        }

        public void release() {
            set.clear();
        }
    }

    /** One listener call of a ListenerSet. */
    public interface Event {
        void invoke(Player.Listener listener);
    }

    /** media3's AudioBecomingNoisyManager. */
    public static final class Noisy {
        public void l() {
        }
    }

    /** media3's MediaSource.Factory. */
    public static final class SourceFactory {
        public q6.a_2 d(MediaItem mediaItem) {
            return new q6.a_2(mediaItem);
        }
    }
}
