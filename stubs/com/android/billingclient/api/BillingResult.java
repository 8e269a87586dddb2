// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

/**
 * Public constructor and fields, where Play Billing's uses a builder and getters.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
