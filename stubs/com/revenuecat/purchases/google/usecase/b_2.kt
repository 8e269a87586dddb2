// Stand-in for a RevenueCat billing use case listener.
package com.revenuecat.purchases.google.usecase

interface b_2 {
    fun a(result: Any?, value: Any?)
}
