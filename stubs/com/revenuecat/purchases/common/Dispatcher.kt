// Stand-in for RevenueCat's Dispatcher: its enqueued command's body.
package com.revenuecat.purchases.common

class Dispatcher {
    companion object {
        fun a(command: Runnable?, dispatcher: Dispatcher?) {
            command!!.run()
        }
    }
}
