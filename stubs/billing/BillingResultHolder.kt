// Stand-in for Play Billing's product-details query result.
package billing

class BillingResultHolder(@JvmField val productDetails: List<*>, @JvmField val unfetched: List<*>)
