// Stand-in for Play services' BaseGmsClient under its shrunk name: hands out the service it was connected to.
package com.google.android.gms.common.internal

open class a_2(private val service: Any?) {
    fun i(): Any? = service
}
