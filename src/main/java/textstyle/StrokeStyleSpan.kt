/*
 * Sets a TextPaint to fill or stroke when the span draws, copying width, miter, join and cap from
 * a Stroke. Fill changes only the paint style, so the other stroke settings stay as the paint had
 * them.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import p2.Fill
import p2.Stroke
import p2.StrokeStyle

/**
 * Applies a fill or stroke [style] to the paint of the spanned text.
 */
class StrokeStyleSpan(val style: StrokeStyle) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        when (val s = style) {
            Fill -> {
                tp.style = Paint.Style.FILL
            }
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = s.width
                tp.strokeMiter = s.miter
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other value falls back
                // to MITER.
                tp.strokeJoin = when (s.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other value falls back
                // to BUTT.
                tp.strokeCap = when (s.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect on the paint is removed, so the outline is drawn solid.
                tp.pathEffect = null
            }
        }
    }
}
