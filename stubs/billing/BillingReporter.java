// Stand-in for Play Billing's failure log.
package billing;

import android.util.Log;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.m3_2;

public class BillingReporter {
    public void logFailure(int operation, m3_2 reason, BillingResult result) {
        Log.w("BillingClient", "Operation " + operation + " failed: " + reason + ", code " + result.responseCode);
    }
}
