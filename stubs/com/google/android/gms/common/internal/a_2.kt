// Stand-in for Play services' BaseGmsClient: keeps the service request and disconnect it is given.
package com.google.android.gms.common.internal

import api.ApiClient
import util.ConnectionAccount

open class a_2 : ApiClient {
    @JvmField var x: Set<*> = emptySet<Any>()
    @JvmField var service: Any? = null
    @JvmField var requested: Set<*>? = null
    @JvmField var disconnectMessage: String? = null

    override fun requiresSignIn() = false

    open fun b() = false

    open fun h(account: ConnectionAccount?, scopes: Set<*>) {
        requested = scopes
    }

    open fun e(message: String) {
        disconnectMessage = message
    }

    open fun i(): Any? = service
}
