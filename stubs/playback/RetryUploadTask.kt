// Stand-in for datatransport's reschedule critical section.
package playback

class RetryUploadTask(val uploader: upload.EventUploader, val context: transport.DeliveryContext?, val attempt: Int) : Runnable {
    override fun run() {
        (uploader.scheduler as schedule.RetryScheduler).schedule(context, attempt + 1, false)
    }
}
