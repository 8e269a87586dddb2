// Stand-in for Play services' BaseGmsClient under its shrunk name: hands out the service it was connected to,
// and keeps the service request and disconnect it is given.
package com.google.android.gms.common.internal

import api.ApiClient
import util.ConnectionAccount

open class a_2(private val service: Any?) : ApiClient {
    @JvmField var x: Set<*> = emptySet<Any>()
    @JvmField var requested: Set<*>? = null
    @JvmField var disconnectMessage: String? = null

    fun i(): Any? = service

    override fun requiresSignIn() = false

    open fun b() = false

    open fun h(account: ConnectionAccount?, scopes: Set<*>) {
        requested = scopes
    }

    open fun e(message: String) {
        disconnectMessage = message
    }
}
