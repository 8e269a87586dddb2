// Stand-in for ML Kit's logging runnable: hands the event type to the logger.
package telemetry

import logevent.LogEvent

class ScannerTask(val logger: ScannerLogger, event: LogEvent, val type: ScannerEvent, val tag: String, kind: Int) : Runnable {
    override fun run() {
        logger.events.add(type)
    }
}
