package te

import pc.kd_2

/** Stand-in for firebase-messaging's RemoteMessage.Notification: title and body. */
class j(params: kd_2) {
    @JvmField
    val a: String? = params.bundle?.getString("gcm.n.title")

    @JvmField
    val b: String? = params.bundle?.getString("gcm.n.body")
}
