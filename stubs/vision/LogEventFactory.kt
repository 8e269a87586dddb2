// Stand-in for ML Kit's logging-event factory.
package vision

import results.ResultEntry

interface LogEventFactory {
    fun createLogEvent(): ResultEntry
}
