package app.player

/** The poll loop: while the manager runs, sends each session's state every pollIntervalMs. */
class ManagerRunnable(val manager: ExoPlayerManager, val kind: Int) : Runnable {
    override fun run() {
        if (!manager.running) return
        for (id in manager.sessions.keys) {
            manager.emitState(id, false)
            manager.checkFirstFrame(id)
        }
        manager.mainHandler.postDelayed(this, manager.pollIntervalMs)
    }
}
