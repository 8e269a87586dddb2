// Stand-in for RevenueCat's product-details use case listener.
package com.revenuecat.purchases.google.usecase

import billing.BillingResultHolder

interface c_2 {
    fun b(result: Any?, details: BillingResultHolder)
}
