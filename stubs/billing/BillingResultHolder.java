// Stand-in for Play Billing's QueryProductDetailsResult.
package billing;

import java.util.List;

public class BillingResultHolder {
    public final List productDetails;
    public final List unfetchedProducts;

    public BillingResultHolder(List productDetails, List unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }
}
