// Stand-in for the Play Billing service proxy.
package playservice

open class ServiceProxy(token: String) : com.google.android.gms.internal.play_billing.d_2(token)
