/*
 * Levels the loudness of interleaved 16-bit little-endian audio with a soft-knee peak compressor
 * and a limiter; the volatile mode chooses the preset, and 0 bypasses processing. configure
 * accepts or rejects a format. onConfigure copies the rate and channel count and forces process to
 * rebuild its coefficients. Each frame passes through a peaking boost filter into energy and peak
 * envelopes; the envelopes become a gain in dB, the limiter caps it, and the result scales the
 * unfiltered samples. The average applied gain is published through measuredLoudness about every
 * quarter second of frames.
 */
package app.player

import android.os.SystemClock
import audio.AudioProcessor
import audio.StreamFormat
import audiomath.Envelopes
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.Volatile
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class CompressorProcessor : AudioProcessor() {
    var sampleRate: Int = 0
    var channelCount: Int = 0
    var a1Coef: Float = 0f
    var a2Coef: Float = 0f
    /**
     * These hold the two state values per channel of the transposed biquad in process. delayLeft
     * holds the first and delayRight the second, both indexed by channel rather than by left and
     * right.
     */
    var delayLeft = FloatArray(0)
    var delayRight = FloatArray(0) // 双二阶滤波器延迟线 (per-channel)

    var b0Coef: Float = 0f
    var b1Coef: Float = 0f
    var b2Coef: Float = 0f

    // 包络状态
    var energyEnvelope = 0f
    var gainDb = 0f
    var peakEnvelope = 0f
    var gainSmoothed = 1f
    var thresholdLinear = 0f
    var smoothCoef = 0f
    var preset: Preset? = null
    var currentPreset: Int = 0

    // 预计算系数
    var attackCoef = 0f
    var releaseCoef = 0f
    var peakAttackCoef = 0f
    var peakReleaseCoef = 0f
    var gainSmoothCoef = 0f

    // ── 公共可读状态 ──
    @Volatile var mode: Int = 0
    @Volatile var measuredLoudness: Float = 0f
    @Volatile var lastUpdateTime: Long = 0L
    @Volatile var pendingType: Int = 0

    var logGainSum: Double = 0.0
    var sampleCount: Int = 0

    override fun configure(desc: StreamFormat): StreamFormat {
        if (desc.encoding != 2) {
            pendingType = 0
            return StreamFormat.NOT_SET
        }
        pendingType = desc.channelCount
        return desc
    }

    override fun onConfigure() {
        val desc = inputFormat
        sampleRate = desc.sampleRate
        channelCount = desc.channelCount
        // With -1 stored, any nonzero mode other than -1 counts as a preset change, so
        // coefficients and filter state are rebuilt for the new sample rate.
        currentPreset = -1   // 强制 process 中的 EQ 重算
        resetState()
    }

    override fun process(input: ByteBuffer) {
        val n = input.remaining()
        if (n == 0) return
        val output = replaceOutputBuffer(n)
        val effectIdx = mode
        if (effectIdx == 0 || channelCount <= 0 || sampleRate <= 0) {
            output.put(input); output.flip()
            if (currentPreset != 0) { currentPreset = 0; resetState() }
            measuredLoudness = 0f; lastUpdateTime = SystemClock.elapsedRealtime(); return
        }

        // ── 预设变化 → 重算系数 ──
        if (effectIdx != currentPreset) {
            // Modes 1 to 3 select their own presets; any other nonzero mode, including negative
            // ones, gets the last preset.
            val p1 = when (effectIdx) {
                1 -> Preset(12.0f, -6.0f, 1.5f, -18.0f, 2.0f, 6.0f, 30.0f, 300.0f, 4.0f, -1.0f, 80.0f, 0.0f)
                2 -> Preset(20.0f, -10.0f, 0.6f, -24.0f, 4.0f, 8.0f, 15.0f, 250.0f, 9.0f, -1.0f, 60.0f, 0.0f)
                3 -> Preset(24.0f, -12.0f, 0.5f, -26.0f, 8.0f, 8.0f, 10.0f, 180.0f, 15.0f, -2.0f, 50.0f, 8.0f)
                else -> Preset(30.0f, -15.0f, 0.4f, -30.0f, 20.0f, 10.0f, 10.0f, 150.0f, 22.0f, -3.0f, 40.0f, 15.0f)
            }
            preset = p1; currentPreset = effectIdx
            val sr = sampleRate.toFloat()
            // Attack is fixed at 0.05 for every preset; the millisecond fields are divided by 1000
            // to match the time unit used for releaseTime.
            attackCoef = Envelopes.coefficient(0.05f, sr)
            releaseCoef = Envelopes.coefficient(p1.releaseTime, sr)
            smoothCoef = Envelopes.coefficient(p1.releaseTime * 0.5f, sr)
            peakAttackCoef = Envelopes.coefficient(p1.peakAttackMs / 1000f, sr)
            peakReleaseCoef = Envelopes.coefficient(p1.peakReleaseMs / 1000f, sr)
            gainSmoothCoef = Envelopes.coefficient(p1.gainSmoothMs / 1000f, sr)
            // Example: a thresholdDb of -1 gives 10^(-0.05) ≈ 0.891, the linear ceiling that the
            // limiter compares predicted peaks against.
            thresholdLinear = 10.0.pow((p1.thresholdDb / 20f).toDouble()).toFloat()
            // EQ 提升滤波器系数
            if (p1.eqGainDb == 0f || sr <= 0f) {
                b0Coef = 1f; b1Coef = 0f; b2Coef = 0f; a1Coef = 0f; a2Coef = 0f
            } else {
                // Dividing by 40 rather than 20 makes A the square root of the linear boost.
                // Example at 44100 Hz: 0.45 × 44100 = 19845, so fc is capped at 4000 and omega ≈
                // 0.570 rad.
                val A = 10.0.pow(p1.eqGainDb / 40.0)
                val fc = Math.min(4000.0, sr * 0.45)
                val omega = 2.0 * Math.PI * fc / sr
                val alpha = sin(omega) * sinh(ln(2.0) / 2 * 3.0 * omega / sin(omega))
                val a0 = 1 + alpha / A
                // Every term is divided by a0, so the filter runs with a leading coefficient of 1;
                // b1 equals a1, as in a peaking boost.
                b0Coef = ((1 + alpha * A) / a0).toFloat()
                b1Coef = ((-2.0 * cos(omega)) / a0).toFloat()
                b2Coef = ((1 - alpha * A) / a0).toFloat()
                a1Coef = ((-2.0 * cos(omega)) / a0).toFloat()
                a2Coef = ((1 - alpha / A) / a0).toFloat()
            }
            resetState()
        }
        val p = preset ?: run { output.put(input); output.flip(); return }

        // ── 核心处理循环 ──
        var inBuf = input.order(ByteOrder.LITTLE_ENDIAN)
        val frameSize = channelCount * 2
        val numFrames = n / frameSize
        // Example: a crestRatio of 4 gives 1/4 - 1 = -0.75 dB of gain for each dB over the crest
        // threshold.
        val gainSlope = 1f / p.crestRatio - 1f
        var offset = inBuf.position()
        for (i in 0 until numFrames) {
            var peakSq = 0f; var framePeakAbs = 0f
            for (ch in 0 until channelCount) {
                val sample = inBuf.getShort(offset + ch * 2) / 32768f
                val absSample = Math.abs(sample)
                if (absSample > framePeakAbs) framePeakAbs = absSample
                // EQ 提升滤波器
                val filtered = b0Coef * sample + delayLeft[ch]
                delayLeft[ch] = b1Coef * sample - a1Coef * filtered + delayRight[ch]
                delayRight[ch] = b2Coef * sample - a2Coef * filtered
                val sq = filtered * filtered
                if (sq > peakSq) peakSq = sq
            }

            // ── 能量包络 ──
            energyEnvelope += ((if (peakSq > energyEnvelope) attackCoef else releaseCoef)
                    * (peakSq - energyEnvelope))
            // Example: an envelope of 0.01 is -20 dB, giving a target of -18 + 20 = 2 dB before
            // clamping to the preset range. Below 1e-6, gainDb keeps its last value.
            if (energyEnvelope > 1e-6f) {
                val loudnessDb = -18f - (10f * log10(energyEnvelope.toDouble()).toFloat())
                val targetGainDb = loudnessDb.coerceIn(p.minGainDb, p.maxGainDb)
                gainDb += (smoothCoef * (targetGainDb - gainDb))
            }

            // ── 瞬时峰值计算 ──
            peakEnvelope += ((if (peakSq > peakEnvelope) peakAttackCoef else peakReleaseCoef)
                    * (peakSq - peakEnvelope))
            val peakLevelDb = if (peakEnvelope > 1e-12f) 10f * log10(peakEnvelope.toDouble()).toFloat() + gainDb else -120f

            // ── crest 软膝盖压缩（P=1 时完全透明）──
            val crestGainDb = if (p.crestRatio > 1f) {
                // Below the knee (2·over < -knee) no gain is applied; inside it a quadratic blend
                // is used, and above it the full slope. With knee 6 and slope -0.75, over 0 gives
                // -0.75·9/12 ≈ -0.56 dB and over 10 gives -7.5 dB.
                val over = peakLevelDb - p.crestThresholdDb
                if (over * 2 < -p.crestKneeDb) 0f
                else if (p.crestKneeDb > 0f && Math.abs(over) * 2 <= p.crestKneeDb) {
                    val kse = over + p.crestKneeDb / 2f
                    gainSlope * kse * kse / (2f * p.crestKneeDb)
                } else over * gainSlope
            } else 0f

            // ── 最终增益 = 响度增益 + crest + 补偿 ──
            val totalGainDb = gainDb + crestGainDb + p.makeupDb
            val linearGain = 10f.pow(totalGainDb / 20f)

            // ── 峰值限幅 ──
            val predicted = framePeakAbs * linearGain
            // Example: a predicted peak of 1.2 against 0.891 gives a target of about 0.743. A
            // lower target is taken at once and a higher one is approached through gainSmoothCoef,
            // so the limiter clamps fast and recovers slowly.
            val target = if (predicted > thresholdLinear) thresholdLinear / predicted else 1f
            gainSmoothed = if (target < gainSmoothed) target else gainSmoothed + gainSmoothCoef * (target - gainSmoothed)
            val limitedGain = linearGain * gainSmoothed

            // ── 应用最终增益到全部通道 ──
            for (ch in 0 until channelCount) {
                val sample = inBuf.getShort(offset + ch * 2)
                val out = (sample * limitedGain).coerceIn(-32768f, 32767f).toInt().toShort()
                output.putShort(out)
            }
            offset += frameSize

            // ── 实测响度累积 (dBFS) ──
            logGainSum += (log10(Math.max(gainSmoothed, 1e-4f).toDouble()).toFloat() * 20f + totalGainDb).toDouble()
            sampleCount++
        }

        // Residual bytes
        while (offset < inBuf.limit()) output.put(inBuf.get(offset++))
        input.position(input.limit())
        output.flip()

        // ── 更新实测响度 ──
        if (sampleCount >= sampleRate / 4) {
            measuredLoudness = (logGainSum / sampleCount).toFloat()
            logGainSum = 0.0; sampleCount = 0
        }
        lastUpdateTime = SystemClock.elapsedRealtime()
    }

    override fun onReset() {
        sampleRate = 0; channelCount = 0; currentPreset = -1; pendingType = 0
        resetState()
    }

    fun resetState() {
        energyEnvelope = 0f
        gainDb = 0f
        peakEnvelope = 0f
        gainSmoothed = 1f
        logGainSum = 0.0
        sampleCount = 0
        // Sized from channelCount, so this must run after channelCount is set, as onConfigure
        // does, because process indexes these arrays by channel.
        delayLeft = FloatArray(Math.max(channelCount, 0))
        delayRight = FloatArray(Math.max(channelCount, 0))
    }
}
