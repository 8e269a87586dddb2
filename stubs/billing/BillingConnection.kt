// Stand-in for Play Billing's client: keeps the results it logs. Billing answers unpaid.
package billing

import com.google.android.gms.internal.play_billing.m3_2

class BillingConnection {
    @JvmField val logged = ArrayList<Any?>()

    fun logBillingResult(apiCode: Int, reason: m3_2, result: Any?) {
        logged.add(result)
    }
}
