/*
 * Feeds intents straight to GlazePushService and inspects what results: the notifications posted
 * through the shadowed NotificationManager, and the shared preferences. Firebase-style intents are
 * built by hand, so no messaging backend is involved.
 */
package com.altetia.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GlazePushServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read returns the current list of posted notifications rather than
     * a snapshot.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Builds the intent with plain string extras, runs the service's create and startCommand, then
     * advances the main looper 5 ms so that work the service posted has run before any assertion.
     */
    private fun deliver(action: String, vararg extras: Pair<String, String>) {
        val intent = Intent(action)
        extras.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(GlazePushService::class.java, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
    }

    @Test
    fun showsADataMessageAsANotification() {
        deliver("com.google.firebase.MESSAGING_EVENT", "title" to "Hello", "body" to "World")
        val n = notifications.single()
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The body is checked under the big-text extra, so the notification uses an expanded text
        // style.
        assertEquals("World", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("glaze_messages", n.channelId)
        assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // This second message carries its title under gcm.n.title instead of title. It is found as
        // the notification whose title is not Hello.
        deliver("com.google.firebase.MESSAGING_EVENT", "gcm.n.e" to "1", "gcm.n.title" to "Sale")
        assertEquals("Sale", notifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE) != "Hello" }.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // A message with a body but no title adds no notification, so the count stays at the two
        // posted above.
        deliver("com.google.firebase.MESSAGING_EVENT", "body" to "no title")
        assertEquals(2, notifications.size)
    }

    @Test
    fun marksTheTokenDirty() {
        // A NEW_TOKEN event only sets token_dirty in the glaze_push preferences; nothing else is
        // asserted about the token.
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "t1")
        assertTrue(app.getSharedPreferences("glaze_push", Context.MODE_PRIVATE).getBoolean("token_dirty", false))
    }
}
