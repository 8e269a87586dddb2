// Stand-in for a RevenueCat billing use case (acknowledge response).
package com.revenuecat.purchases.google.usecase

interface a_2 {
    fun c(result: Any?)
}
