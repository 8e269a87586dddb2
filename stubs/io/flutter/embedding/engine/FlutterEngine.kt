package io.flutter.embedding.engine

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController

/** Stand-in for Flutter's engine: its messenger and its platform views; it runs no Dart. */
class FlutterEngine(context: Context) {
    val dartExecutor = BinaryMessenger()
    val platformViewsController = PlatformViewsController()
}
