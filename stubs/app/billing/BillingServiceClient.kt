// Stand-in for a Play services client.
package app.billing

class BillingServiceClient(service: Any?) : com.google.android.gms.common.internal.a_2(service)
