// Stand-in for Play Billing's QueryProductDetailsParams.
package billing;

public class QueryParams {
}
