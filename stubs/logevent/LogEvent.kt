// Stand-in for ML Kit's log event.
package logevent

import messages.MessageBuilder

class LogEvent(builder: MessageBuilder, kind: Int)
