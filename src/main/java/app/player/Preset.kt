package app.player

/** One leveling preset of [CompressorProcessor]: gains in dB, times in ms unless named otherwise. */
class Preset(
    val maxGainDb: Float,
    val minGainDb: Float,
    // Loudness release time in seconds.
    val releaseTime: Float,
    val crestThresholdDb: Float,
    val crestRatio: Float,
    val crestKneeDb: Float,
    val peakAttackMs: Float,
    val peakReleaseMs: Float,
    val makeupDb: Float,
    val thresholdDb: Float,
    val gainSmoothMs: Float,
    val eqGainDb: Float,
)
