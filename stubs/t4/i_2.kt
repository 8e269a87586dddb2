package t4

/** Stand-in for androidx.core's NotificationCompat.BigTextStyle: the long text. */
class i_2 {
    @JvmField
    var b: CharSequence? = null
}
