// Stand-in for Play Billing's AcknowledgePurchaseParams.
package acknowledge;

public class AcknowledgeParams {
}
