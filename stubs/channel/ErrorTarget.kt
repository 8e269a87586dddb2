// Stand-in for Flutter's EventChannel as its sink reaches it: the channel name (id), the codec
// (factory) that builds envelopes and the messenger (sink) that takes them to the Dart-side sink.
package channel

import io.flutter.plugin.common.EventChannel

class ErrorTarget(val id: String, dart: EventChannel.EventSink) {
    val sink = Messenger(dart)
    val factory = Codec()

    class Codec {
        fun errorEnvelope(code: String, message: String?, details: Any?) = listOf(code, message, details)
    }

    class Messenger(val dart: EventChannel.EventSink) {
        fun error(channel: String, envelope: List<Any?>) =
            dart.error(envelope[0] as String, envelope[1] as String?, envelope[2])
    }
}
