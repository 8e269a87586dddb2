/*
 * One class serves two roles that share the same fields. Built from a transform function,
 * transform() runs that function into a reused Matrix and rewrites a cached float array only when
 * the result changed. inverseTransform() inverts that array, and invalidate() marks both caches
 * stale. Built from player settings, the fields instead hold the values that buildRenderers casts
 * back, so an instance works only through the methods of its own role.
 */
package app.player

import android.content.Context
import android.graphics.Matrix
import android.os.Handler

import androidx.lifecycle.e1_2

import g3.s0_2

import g6.z_2

import i6.d0_2
import i6.e0_2
import i6.f0_2

import java.util.ArrayList

import n2.n0_2
import n2.w0_2

/**
 * Caches a transform matrix and its inverse, or holds the settings from which the player's
 * renderer list is built.
 */
class PlayerSetup {
    var inverseDirty: Boolean
    var inverseValid: Boolean
    val source: Any
    var spareMatrix: Any? = null
    var lastMatrix: Any? = null
    var dirty = false
    var matrixCache: Any? = null
    var inverseCache: Any? = null

    constructor(transform: Function2<*, *, *>) {
        source = transform
        dirty = true
        inverseDirty = true
        inverseValid = true
    }

    /** Inverse of [transform]'s matrix, or null when it can't be inverted. */
    fun inverseTransform(target: Any?): FloatArray? {
        // The returned array is the same cached instance on every call, so a caller holding it
        // sees later recomputations.
        var inverse = inverseCache as FloatArray?
        if (inverse == null) {
            inverse = n0_2.a()
            inverseCache = inverse
        }
        if (inverseDirty) {
            // The inverse is recomputed only after invalidate, and transform() recomputes first if
            // its own flag is set. A failed inversion makes every call return null until the next
            // invalidate.
            inverseValid = s0_2.q(transform(target), inverse)
            inverseDirty = false
        }
        return if (inverseValid) inverse else null
    }

    /** The transform for [target], recomputed only while marked dirty. */
    fun transform(target: Any?): FloatArray {
        var matrix = matrixCache as FloatArray?
        if (matrix == null) {
            matrix = n0_2.a()
            matrixCache = matrix
        }
        if (!dirty) return matrix
        var current = spareMatrix as Matrix?
        if (current == null) {
            current = Matrix()
            spareMatrix = current
        }
        (source as Function2<Any?, Any?, Any?>).invoke(target, current)
        val previous = lastMatrix as Matrix?
        if (previous == null || current != previous) {
            w0_2.y(current, matrix)
            // Swapping makes the old last matrix the next spare, so at most two Matrix objects are
            // allocated. The spare handed to source on the third call still holds the first call's
            // result.
            spareMatrix = previous
            lastMatrix = current
        }
        dirty = false
        return matrix
    }

    fun buildRenderers(
        handler: Handler,
        videoListener: z_2,
        audioListener: z_2,
        textOutput: z_2,
        metadataOutput: z_2,
    ): Array<g6.f_2> {
        val codecFactory = spareMatrix as fb.j
        val renderers = ArrayList<g6.f_2>()
        val context = source as Context
        val videoSelector = lastMatrix as n6.r_2
        // The settings constructor never sets dirty, so this flag and the one passed to the audio
        // renderer are false unless invalidate ran.
        val fallback = dirty
        val ffmpegVideo = androidx.media3.decoder.ffmpeg.e_2(handler, videoListener)
        val ffmpegVideoFirst = inverseValid
        // With ffmpegVideoFirst false the result is [w6.e_2, ffmpegVideo, f0_2, ffmpeg b_2,
        // s6.e_2, o6.b_2, x6.b_2, m6.g_2]. True only moves ffmpegVideo to the front, so there are
        // always eight entries.
        if (ffmpegVideoFirst) {
            renderers.add(ffmpegVideo)
        }
        renderers.add(w6.e_2(context, codecFactory, videoSelector, fallback, handler, videoListener))
        if (!ffmpegVideoFirst) {
            renderers.add(ffmpegVideo)
        }
        // Here [inverseDirty] selects whether the audio sink builder gets the context.
        val sinkBuilder: i6.w_2
        // The branches differ only in whether b gets the context or null, and g below is built
        // from b.
        if (inverseDirty) {
            sinkBuilder = i6.w_2()
            sinkBuilder.b = context
            sinkBuilder.c = i6.b_2.c
            sinkBuilder.e = e0_2.a
            sinkBuilder.f = e0_2.b
        } else {
            sinkBuilder = i6.w_2()
            sinkBuilder.b = null
            sinkBuilder.c = i6.b_2.c
            sinkBuilder.e = e0_2.a
            sinkBuilder.f = e0_2.b
            sinkBuilder.c = i6.b_2.c
        }
        val processors = arrayOf(inverseCache as CompressorProcessor)
        sinkBuilder.d = e1_2(processors)
        app.media.MediaChecks.checkState(!sinkBuilder.a)
        sinkBuilder.a = true
        if (sinkBuilder.d == null) {
            sinkBuilder.d = e1_2(arrayOf<a6.d_2>())
        }
        if (sinkBuilder.g == null) {
            sinkBuilder.g = a1.d_2(sinkBuilder.b as Context?)
        }
        // Both audio renderers added next share this one sink.
        val audioSink = d0_2(sinkBuilder)
        val audioSelector = matrixCache as n6.r_2
        renderers.add(f0_2(context, codecFactory, audioSelector, dirty, handler, audioListener, audioSink))
        renderers.add(androidx.media3.decoder.ffmpeg.b_2(handler, audioListener, audioSink))
        renderers.add(s6.e_2(textOutput, handler.looper))
        renderers.add(o6.b_2(metadataOutput, handler.looper))
        renderers.add(x6.b_2())
        renderers.add(m6.g_2(m6.c_2.T))
        return renderers.toTypedArray()
    }

    /** Marks the cached matrix and its inverse for recomputation. */
    fun invalidate() {
        dirty = true
        inverseDirty = true
    }

    constructor(
        source: sj.x_2,
        first: b8.e_2,
        second: b8.e_2,
        parent: PlayerSetup,
        handle: pj.c_2,
        enabled: Boolean,
    ) {
        inverseDirty = true
        inverseValid = false
        this.source = source
        spareMatrix = first
        lastMatrix = second
        dirty = enabled
        matrixCache = parent
        inverseCache = handle
    }

    /**
     * Maps the settings onto the shared fields: useContext goes to inverseDirty, leveling to
     * inverseCache, the audio selector to matrixCache and ffmpegVideoFirst to inverseValid.
     * spareMatrix gets fb.j(context, false) and lastMatrix gets n6.r_2.U.
     */
    constructor(
        useContext: Boolean,
        leveling: CompressorProcessor,
        audioSelector: n6.r_2,
        ffmpegVideoFirst: Boolean,
        context: Context,
    ) {
        inverseDirty = useContext
        inverseCache = leveling
        matrixCache = audioSelector
        inverseValid = ffmpegVideoFirst
        source = context
        spareMatrix = fb.j(context, false)
        lastMatrix = n6.r_2.U
    }
}
