// Stand-in for media3's AudioCapabilities.
package i6

class b_2 {
    companion object {
        val c = b_2()
    }
}
