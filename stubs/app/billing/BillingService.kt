// Stand-in for a Play services AIDL proxy.
package app.billing

import android.os.IBinder

class BillingService(remote: IBinder, descriptor: String) : com.google.android.gms.internal.play_billing.d_2(remote, descriptor)
