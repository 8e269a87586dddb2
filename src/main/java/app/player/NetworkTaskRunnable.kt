/*
 * Runs one of two deferred network-related tasks, chosen by caseId. Case 0 recovers a stalled
 * player by seeking back a little and resuming, but only if the player is still in the state the
 * task was created for. Any other caseId runs an upload attempt for one delivery context. It runs
 * a store task under the store's critical section, then either uploads at once when the device is
 * connected or queues a retry task. When sync is unavailable, it schedules a later attempt with
 * the count raised by one.
 */
package app.player

import android.net.ConnectivityManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import playback.RetryUploadTask
import schedule.RetryScheduler
import store.EventStore
import store.SqlEventStore
import sync.SyncGuard
import sync.SyncUnavailableException
import transport.DeliveryContext
import upload.EventUploader
import upload.StoreTask
import java.util.Objects

class NetworkTaskRunnable(val attempt: Int, val caseId: Int, val owner: Any?, val key: Any?, val extra: Any?) : Runnable {
    
    override fun run() {
        when (caseId) {
            0 -> {
                val playerManager = owner as ExoPlayerManager
                val key = key as String?
                val attempt = attempt
                val media = extra as MediaItem?

                val instance = playerManager.sessions[key] as PlayerEntry?
                if (instance != null && instance.vodRecoverToken == attempt && !instance.pausedByLifecycle && playerManager.running) {
                    val player = instance.player
                    // Recovery only happens if the same media is still current and should be
                    // playing, and the player is idle or ended.
                    if (player.playWhenReady && player.currentMediaItem == media) {
                        val playbackState = player.playbackState
                        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                            var seekPosition = instance.vodRecoverFromMs - 3000L
                            // The seek goes 3000 ms before the recovery point and is clamped at
                            // zero. For example, 10000 gives 7000, and 2000 gives 0.
                            if (seekPosition < 0L) {
                                seekPosition = 0L
                            }
                            ExoPlayerManager.seekAndResume(player, seekPosition)
                        }
                    }
                }
            }
            
            else -> {
                val segmentLoader = owner as EventUploader
                val nextSegment = key as DeliveryContext?
                var currentAttempt = attempt
                val retryCallback = extra as Runnable

                val guard = segmentLoader.guard as SyncGuard
                try {
                    val store = segmentLoader.eventStore as EventStore
                    Objects.requireNonNull(store)
                    val storeTask = StoreTask(store, 1)
                    (guard as SqlEventStore).runCriticalSection(storeTask)
                    val networkInfo = (segmentLoader.context.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    // With an active connection the upload starts right away, and the return still
                    // passes through finally.
                    if (networkInfo != null && networkInfo.isConnected) {
                        segmentLoader.upload(nextSegment, currentAttempt)
                        return
                    }
                    val retryTask = RetryUploadTask(segmentLoader, nextSegment, currentAttempt)
                    (guard as SqlEventStore).runCriticalSection(retryTask)
                } catch (e: SyncUnavailableException) {
                    val scheduleNext = segmentLoader.scheduler as RetryScheduler
                    // A SyncUnavailableException schedules the same context again with attempt
                    // plus one. For example, attempt 2 is rescheduled as 3.
                    currentAttempt++
                    scheduleNext.schedule(nextSegment, currentAttempt, false)
                } finally {
                    // retryCallback runs on every exit path: after an upload, after the retry
                    // task, and after rescheduling.
                    retryCallback.run()
                }
            }
        }
    }
}
