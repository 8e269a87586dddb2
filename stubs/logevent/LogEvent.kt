// Stand-in for ML Kit's log event.
package logevent

import message.MessageBuilder

class LogEvent(builder: MessageBuilder, kind: Int)
