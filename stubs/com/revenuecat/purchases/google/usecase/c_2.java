// Stand-in for RevenueCat's product-details use case: keeps the answer it got.
package com.revenuecat.purchases.google.usecase;

import billing.BillingResultHolder;
import com.android.billingclient.api.BillingResult;

public class c_2 {
    public BillingResult result;
    public BillingResultHolder details;

    public void b(BillingResult result, BillingResultHolder details) {
        this.result = result;
        this.details = details;
    }
}
