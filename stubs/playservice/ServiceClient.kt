// Stand-in for the Play Billing Play-services client.
package playservice

open class ServiceClient(service: Any?) : com.google.android.gms.common.internal.a_2(service)
