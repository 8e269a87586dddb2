// Stand-in for ML Kit's log-event builder and its barcode values (calendar event, person name,
// contact), merged under one name: the values given, in order.
package messages

class MessageBuilder(vararg values: Any?) {
    @JvmField val values = values.toList()
    @JvmField var scannerType: Any? = null
    @JvmField var optionsRecord: Any? = null
}
