// Stand-in for media3's ImageDecoder.Factory.
package m6

class c_2 {
    companion object {
        val T = c_2()
    }
}
