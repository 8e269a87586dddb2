// Stand-in for an action run on the main thread.
package graphics

fun interface FrameTask {
    fun run()
}
