package app.player

import androidx.media3.ui.PlayerView

import g6.c0_2

import java.lang.ref.WeakReference

/** Per-player session state owned by [ExoPlayerManager]. */
data class PlayerEntry(
    val id: String,
    @JvmField val player: c0_2,
    val trackSelector: t6.p_2,
    var eventSink: io.flutter.plugin.common.EventChannel.EventSink? = null,
    @JvmField var isLive: Boolean,
    var firstFrameRendered: Boolean = false,
    var lastStateEmitMs: Long = 0L,
    var lastEmittedPlaying: Boolean = false,
    var lastEmittedBuffering: Boolean = false,
    var lastEmittedPositionMs: Long = -1L,
    var uiActive: Boolean = true,
    var resizeMode: Int = 0,
    var attachedView: WeakReference<PlayerView>? = null,
    @JvmField var afrEnabled: Boolean = false,
    var liveRecoverAttempts: Int = 0,
    @JvmField var vodRecoverAttempts: Int = 0,
    var vodRecoverFromMs: Long = -1L,
    var vodRecoverToken: Int = 0,
    val leveling: CompressorProcessor,
    var pausedByLifecycle: Boolean = false,
    // Whether audio passthrough is allowed for this player.
    val passthroughAllowed: Boolean,
    // Name of the audio decoder initialized for this session, set by the analytics listener.
    var audioDecoderName: String? = null,
    /** Video MIME types already retried with the FFmpeg renderer, so a repeat failure is not retried again. */
    val ffmpegVideoMimes: MutableSet<String>,
)
