// Stand-in for Play Billing's shared results.
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingConstants {
    public static final BillingResult timeoutResult = new BillingResult(-3, "Timeout communicating with service.");
}
