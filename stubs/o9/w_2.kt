package o9

/** Stand-in for WorkManager's Logger under a shrunk name. */
object w_2 {
    /** The log tag with WorkManager's prefix, cut to Android's 23-character tag limit. */
    fun g(tag: String): String = "WM-$tag".take(23)
}
