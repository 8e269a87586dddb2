// Stand-in for Flutter's FlutterActivity: the host of the Flutter engine stand-in. As the real one
// does, onCreate makes the engine and hands it to configureFlutterEngine; there is no Dart side.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import android.window.OnBackInvokedCallback
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /** Whether the back callback is registered. */
    @JvmField
    var hasRegisteredBackCallback = false

    /** The back callback; it hands the back press to onBackPressed. */
    @JvmField
    val onBackInvokedCallback = OnBackInvokedCallback { onBackPressed() }

    var flutterEngine: FlutterEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    /** Whether the framework handles back; the subclass registers the callback itself. */
    open fun setFrameworkHandlesBack(frameworkHandlesBack: Boolean) {}
}
