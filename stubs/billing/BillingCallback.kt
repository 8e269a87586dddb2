// Stand-in for a posted billing-client callback of RevenueCat's billing wrapper.
package billing

import com.revenuecat.purchases.google.BillingWrapper

fun interface BillingCallback {
    fun invoke(wrapper: BillingWrapper?)
}
