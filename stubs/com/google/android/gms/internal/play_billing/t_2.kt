// Stand-in for a Play Billing constant read but not used.
package com.google.android.gms.internal.play_billing

object t_2 {
    @JvmField val Y: Any? = null
}
