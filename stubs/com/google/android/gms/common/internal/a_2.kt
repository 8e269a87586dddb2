// Stand-in for Play services' base client (i = getService).
package com.google.android.gms.common.internal

open class a_2(private val service: Any?) {
    open fun i(): Any? = service
}
