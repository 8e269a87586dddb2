// Stand-in for the Play Billing Play-services client.
package playservice

open class ServiceClient : com.google.android.gms.common.internal.a_2()
