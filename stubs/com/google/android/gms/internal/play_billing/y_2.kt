// Stand-in for Play Billing's immutable list: the empty one.
package com.google.android.gms.internal.play_billing

object y_2 {
    @JvmField val g0: List<Any?> = emptyList()
}
