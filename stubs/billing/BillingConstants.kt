// Stand-in for Play Billing's fixed results (the service-timeout response code).
package billing

object BillingConstants {
    @JvmField val timeoutResult: Any = -3
}
