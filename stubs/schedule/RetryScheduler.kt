// Stand-in for datatransport's WorkScheduler.
package schedule

interface RetryScheduler {
    fun schedule(context: transport.DeliveryContext?, attempt: Int, force: Boolean)
}
