// Stand-in for the downloader plugin's GroupNotification (shrunk name): c maps task ids to finished flags.
package xa

class d1_2(@JvmField val c: Map<String, Boolean>) {
    fun b() = c.values.count { it }
}
