/*
 * Checks that SwitchingFunction2 forwards its stored arguments and the composer to one of two
 * recorded callees, chosen by the values it was built with, and returns Unit. Each test reads the
 * callee's lastCall to see exactly what arrived.
 */
package ui.compose.lambda

import org.junit.Assert.assertEquals
import org.junit.Test

class SwitchingFunction2Test {
    private val composer = object : u1.n_2 {}
    private val modifier = object : g2.r_2 {}
    private val padding = object : app.layout.d1_2 {}

    @Test fun firstCallerRecomposesGrid() {
        val state = a0_2()
        val slots = object : c_2 {}
        val fling = object : z0.m0_2 {}
        val vertical = object : c1.h_2 {}
        val horizontal = object : c1.f_2 {}
        val content = object : Function1<Any?, Any?> { override fun invoke(p: Any?) = p }
        // The stored 4 arrives as 5 while 6 passes unchanged. In the button case below, 2 arrives
        // as 3 and 7 is unchanged, so the two trailing numbers are handled differently.
        val result = SwitchingFunction2(modifier, state, slots, padding, fling, true, vertical, horizontal, content, 4, 6).invoke(composer, null)
        assertEquals(Unit, result)
        assertEquals(listOf(modifier, state, slots, padding, fling, true, vertical, horizontal, content, composer, 5, 6), pc.sc.lastCall)
    }

    @Test fun secondCallerRecomposesButton() {
        val onClick = object : Function0<Any?> { override fun invoke(): Any? = null }
        val colors = q1.y_2()
        val elevation = q1.c0_2()
        val border = x0.m_2()
        val content = object : Function3<Any?, Any?, Any?, Any?> { override fun invoke(a: Any?, b: Any?, c: Any?) = a }
        SwitchingFunction2(onClick, modifier, false, null, colors, elevation, border, padding, content, 2, 7).invoke(composer, null)
        assertEquals(listOf(onClick, modifier, false, null, colors, elevation, border, padding, content, composer, 3, 7), downloader.v1_2.lastCall)
    }
}
