/*
 * Holds the captured arguments of one of two composable calls and forwards them when invoked with
 * a composer. Each constructor fixes caller and stores its values in shared, untyped fields.
 * invoke then casts the fields back to the types that constructor accepted and calls either sc.a
 * or v1_2.b, ignoring p2.
 */
package ui.compose.lambda

import app.layout.d1_2

import ui.compose.lambda.a0_2
import ui.compose.lambda.c_2

import n2.c1_2

import pc.sc

import downloader.v1_2

import z0.m0_2

import kotlin.jvm.internal.Lambda

/** Function of two arguments shared by two call sites; [caller] picks which one is invoked. */
class SwitchingFunction2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the one taking a0_2 and 1 for the one taking a Function0
     * first.
     */
    @JvmField val caller: Int
    @JvmField val modifier: g2.r_2
    @JvmField val firstValue: Any?
    @JvmField val secondValue: Any?
    @JvmField val commonValue: d1_2
    @JvmField val thirdValue: Any?
    @JvmField val flag: Boolean
    @JvmField val fourthValue: Any?
    @JvmField val fifthValue: Any?
    @JvmField val block: Function<*>
    /**
     * This is the changed mask given at construction; invoke sets its lowest bit before passing it
     * on.
     */
    @JvmField val changed: Int
    /**
     * Branch 0 passes this through u1.d_2.V, while branch 1 forwards it unchanged.
     */
    @JvmField val flags: Int

    /**
     * Fills the fields in the order sc.a expects its arguments.
     */
    constructor(
        modifier: g2.r_2,
        firstValue: a0_2,
        secondValue: c_2,
        commonValue: d1_2,
        thirdValue: m0_2,
        flag: Boolean,
        fourthValue: c1.h_2,
        fifthValue: c1.f_2,
        block: Function1<*, *>,
        changed: Int,
        flags: Int
    ) : super(2) {
        this.caller = 0
        this.modifier = modifier
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.commonValue = commonValue
        this.thirdValue = thirdValue
        this.flag = flag
        this.fourthValue = fourthValue
        this.fifthValue = fifthValue
        this.block = block
        this.changed = changed
        this.flags = flags
    }

    /**
     * The same fields hold different types here; for example, firstValue is a Function0 and block
     * is a Function3. This constructor matches the argument list of v1_2.b.
     */
    constructor(
        firstValue: Function0<*>,
        modifier: g2.r_2,
        flag: Boolean,
        secondValue: c1_2?,
        thirdValue: q1.y_2,
        fourthValue: q1.c0_2,
        fifthValue: x0.m_2,
        commonValue: d1_2,
        block: Function3<*, *, *, *>,
        changed: Int,
        flags: Int
    ) : super(2) {
        this.caller = 1
        this.firstValue = firstValue
        this.modifier = modifier
        this.flag = flag
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
        this.fifthValue = fifthValue
        this.commonValue = commonValue
        this.block = block
        this.changed = changed
        this.flags = flags
    }

    /**
     * p1 must be a u1.n_2 composer. A value of another type throws a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caller) {
            0 -> {
                val composer = p1 as u1.n_2
                // Setting the lowest bit marks the changed flags before u1.d_2.V converts them.
                // For example, changed 4 becomes 5 before conversion.
                val changedFlags = u1.d_2.V(changed or 1)
                val otherFlags = u1.d_2.V(flags)
                sc.a(
                    modifier,
                    firstValue as a0_2,
                    secondValue as c_2,
                    commonValue,
                    thirdValue as m0_2,
                    flag,
                    fourthValue as c1.h_2,
                    fifthValue as c1.f_2,
                    block as Function1<*, *>,
                    composer,
                    changedFlags,
                    otherFlags
                )
            }
            else -> {
                val composer = p1 as u1.n_2
                // The same conversion of changed as in branch 0, but flags is forwarded without
                // conversion.
                val changedFlags = u1.d_2.V(changed or 1)
                v1_2.b(
                    firstValue as Function0<*>,
                    modifier,
                    flag,
                    secondValue as c1_2?,
                    thirdValue as q1.y_2,
                    fourthValue as q1.c0_2,
                    fifthValue as x0.m_2,
                    commonValue,
                    block as Function3<*, *, *, *>,
                    composer,
                    changedFlags,
                    flags
                )
            }
        }
        // Both paths return Unit whatever the called function produced.
        return Unit
    }
}
