// Stand-in for Play Billing's client; no Play Store here: nothing is for sale and nothing is owned (unpaid).
// It keeps the results it logs.
package billing;

import acknowledge.AcknowledgeParams;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.m3_2;
import com.revenuecat.purchases.google.usecase.a_2;
import com.revenuecat.purchases.google.usecase.c_2;
import consume.ConsumeParams;
import java.util.ArrayList;
import java.util.Collections;

public class BillingService {
    public static final BillingResult UNAVAILABLE = new BillingResult(3, "Billing is not available here.");
    public static final BillingResult NOT_OWNED = new BillingResult(8, "Item not owned.");
    public final ArrayList<Object> logged = new ArrayList<>();

    public void logBillingResult(int apiCode, m3_2 reason, Object result) {
        logged.add(result);
    }

    /**
     * Always answers code 3 and no products, with no Play Store query.
     */
    public static void runQuery(BillingService client, QueryParams params, c_2 listener) {
        listener.b(UNAVAILABLE, new BillingResultHolder(Collections.emptyList(), Collections.emptyList()));
    }

    /**
     * Consume and acknowledge always answer code 8, item not owned.
     */
    public static void runConsume(BillingService client, ConsumeParams params, a_2 listener) {
        listener.d(NOT_OWNED, params.purchaseToken);
    }

    public static void runAcknowledge(BillingService client, AcknowledgeParams params, a_2 listener) {
        listener.c(NOT_OWNED);
    }
}
