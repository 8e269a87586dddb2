/*
 * Verifies the stroke span. It switches the paint to stroke style with the given width, maps join
 * and cap codes to Paint values, and clears any path effect. The fill variant switches the paint
 * back to fill style.
 */
package textstyle

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p2.Fill
import p2.Stroke

@RunWith(RobolectricTestRunner::class)
class StrokeStyleSpanTest {
    @Test
    fun appliesStrokeAndFill() {
        val paint = TextPaint()
        paint.pathEffect = DashPathEffect(floatArrayOf(1f, 1f), 0f)
        // Join code 1 and cap code 2 give ROUND and SQUARE. The dash effect set just above must be
        // gone afterwards.
        StrokeStyleSpan(Stroke(3f, 5f, 1, 2)).updateDrawState(paint)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(3f, paint.strokeWidth, 0f)
        assertEquals(Paint.Join.ROUND, paint.strokeJoin)
        assertEquals(Paint.Cap.SQUARE, paint.strokeCap)
        assertNull(paint.pathEffect)
        // The same paint is reused, and join and cap code 9 give MITER and BUTT.
        StrokeStyleSpan(Stroke(1f, 4f, 9, 9)).updateDrawState(paint)
        assertEquals(Paint.Join.MITER, paint.strokeJoin)
        assertEquals(Paint.Cap.BUTT, paint.strokeCap)
        StrokeStyleSpan(Fill).updateDrawState(paint)
        assertEquals(Paint.Style.FILL, paint.style)
    }
}
