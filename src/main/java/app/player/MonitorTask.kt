/*
 * Runs one of three actions on an ExoPlayerManager's sessions, chosen by taskId: resume marked
 * sessions, start polling once, or pause every player and mark the active ones.
 */
package app.player

class MonitorTask(
    val owner: ExoPlayerManager,
    val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            // 0: resume the players that were paused and marked
            0 -> {
                for (entry in owner.sessions.values) {
                    if (entry.pausedByLifecycle) {
                        // The mark is cleared before the resume, so a failed resume is not
                        // retried; exceptions are swallowed so the loop reaches every session.
                        entry.pausedByLifecycle = false
                        try { ExoPlayerManager.resumeAfterError(entry) }
                        catch (e: Exception) {}
                    }
                }
            }
            // 1: post the listener once
            1 -> {
                // The polling flag stops repeated runs from posting pollRunnable more than once.
                if (!owner.polling) {
                    owner.polling = true
                    owner.mainHandler.postDelayed(owner.pollRunnable, owner.pollIntervalMs)
                }
            }
            // Otherwise: pause every player, marking the ones that were active
            else -> {
                for (entry in owner.sessions.values) {
                    val player = entry.player
                    if (player.isPlaying() || player.getPlayWhenReady()) {
                        entry.pausedByLifecycle = true
                    }
                    try { player.setPlayWhenReady(false) }
                    catch (e: Exception) {}
                }
            }
        }
    }
}
