package app.player

/**
 * The poll loop: while the manager runs, sends each session's state every pollIntervalMs; once it
 * stops, polling is cleared so that MonitorTask 1 can start it again.
 */
class ManagerRunnable(val manager: ExoPlayerManager, val kind: Int) : Runnable {
    override fun run() {
        if (!manager.running) {
            manager.polling = false
            return
        }
        for (id in manager.sessions.keys) {
            manager.emitState(id, false)
            manager.checkFirstFrame(id)
        }
        manager.mainHandler.postDelayed(this, manager.pollIntervalMs)
    }
}
