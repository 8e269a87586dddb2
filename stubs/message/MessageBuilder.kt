// Stand-in for ML Kit's log-event builder.
package message

class MessageBuilder(kind: Int) {
    @JvmField var scannerType: Any? = null
    @JvmField var options: Any? = null
}
