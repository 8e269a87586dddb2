package io.flutter.embedding.engine

import android.content.Context
import com.google.firebase.FirebaseApp
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController

/**
 * Stand-in for Flutter's engine: its messenger and its platform views; it runs no Dart. The
 * default FirebaseApp is initialized with it, as the app's Firebase plugin does at start.
 */
class FlutterEngine(context: Context) {
    init {
        FirebaseApp.initializeApp(context)
    }

    val dartExecutor = BinaryMessenger()
    val platformViewsController = PlatformViewsController()
}
