// Stand-in for media3's RendererCapabilities.create: the support flags joined into one int.
package capabilities

object Stream {
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareSupport: Int): Int =
        formatSupport or adaptiveSupport or tunnelingSupport or hardwareSupport
}
