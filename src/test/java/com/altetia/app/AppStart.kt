/*
 * Boots MainActivity under Robolectric and prints the method channels, event channels and platform
 * view factories that its Flutter engine registered, each sorted by name so the listing is stable.
 * The only assertion is that at least one method handler exists.
 */
package com.altetia.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: launches MainActivity in its host and shows the channels it registered. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The engine is read after setup() has taken the activity through its start-up lifecycle,
        // and the !! makes the test fail if there is none.
        val engine = activity.flutterEngine!!
        println("MainActivity started; method channels: " + engine.dartExecutor.methodHandlers.keys.sorted())
        println("event channels: " + engine.dartExecutor.streamHandlers.keys.sorted())
        println("platform views: " + engine.platformViewsController.registry.factories.keys.sorted())
        assertTrue(engine.dartExecutor.methodHandlers.isNotEmpty())
    }
}
