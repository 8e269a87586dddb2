// Stand-in for RevenueCat's billing wrapper: its posted callbacks. It makes no purchases.
package com.revenuecat.purchases.google

import billing.BillingCallback
import com.revenuecat.purchases.PurchasesError
import functions.FunctionalCallback

class BillingWrapper {
    companion object {
        fun d(callback: BillingCallback?, wrapper: BillingWrapper?) {
            callback!!.invoke(wrapper)
        }

        fun e(callback: FunctionalCallback?, error: PurchasesError?) {
            callback!!.invoke(error)
        }
    }
}
