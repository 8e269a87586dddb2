// Stand-in for RevenueCat's consume and acknowledge use case: keeps the answer it got.
package com.revenuecat.purchases.google.usecase;

import com.android.billingclient.api.BillingResult;

public class a_2 {
    public BillingResult result;
    public String purchaseToken;

    public void c(BillingResult result) {
        this.result = result;
    }

    public void d(BillingResult result, String purchaseToken) {
        this.result = result;
        this.purchaseToken = purchaseToken;
    }
}
