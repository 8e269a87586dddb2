package com.revenuecat.purchases

/** Stand-in for RevenueCat's LogHandler: where the SDK's debug lines go. */
interface LogHandler {
    fun d(tag: String, msg: String)
}
