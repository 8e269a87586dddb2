// Stand-in for the ffmpeg-kit Flutter plugin's result handler: its posted success callbacks.
package com.antonkarpenko.ffmpegkit

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

class FFmpegKitFlutterMethodResultHandler {
    companion object {
        fun d(value: Any?, sink: EventChannel.EventSink?) {
            sink!!.success(value)
        }

        fun c(result: MethodChannel.Result?, value: Any?) {
            result!!.success(value)
        }
    }
}
