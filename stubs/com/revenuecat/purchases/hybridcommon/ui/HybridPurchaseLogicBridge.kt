// Stand-in for RevenueCat's hybrid purchase-logic bridge: the posted hand-off of a paywall's purchase
// or restore event to the hybrid handler. It makes no purchases.
package com.revenuecat.purchases.hybridcommon.ui

import functions.FunctionalCallback

class HybridPurchaseLogicBridge {
    companion object {
        fun a(event: Map<String, Any?>?, handler: FunctionalCallback?) {
            handler!!.invoke(event)
        }

        fun b(event: Map<String, Any?>?, handler: FunctionalCallback?) {
            handler!!.invoke(event)
        }
    }
}
