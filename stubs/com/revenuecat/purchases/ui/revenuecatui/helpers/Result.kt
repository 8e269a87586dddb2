// Stand-in for RevenueCat UI's internal Result helpers: a success or an error, and the errors of a list.
package com.revenuecat.purchases.ui.revenuecatui.helpers

sealed class Result {
    class Success(val value: Any?) : Result()

    class Error(val value: Any?) : Result()
}

fun collectErrors(results: List<Result>): List<Any?> = results.filterIsInstance<Result.Error>().map { it.value }
