// Stand-in for RevenueCat's PurchasesError.
package com.revenuecat.purchases

class PurchasesError
