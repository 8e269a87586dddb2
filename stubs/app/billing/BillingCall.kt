// Stand-in for a Play services API call's captured state.
package app.billing

class BillingCall
