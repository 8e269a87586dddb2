// Stand-in for media3's BaseAudioProcessor: holds the input format and the output buffer.
package audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class AudioProcessor : a6.d_2 {
    var inputFormat: StreamFormat = StreamFormat.NOT_SET
    var outputBuffer: ByteBuffer = ByteBuffer.allocate(0)

    open fun configure(desc: StreamFormat): StreamFormat = desc

    open fun onConfigure() {}

    abstract fun process(input: ByteBuffer)

    open fun onReset() {}

    /** Configures for [format] and makes it the input format at once, as a flush does. */
    fun start(format: StreamFormat): StreamFormat {
        val output = configure(format)
        inputFormat = format
        onConfigure()
        return output
    }

    fun replaceOutputBuffer(size: Int): ByteBuffer {
        if (outputBuffer.capacity() < size) outputBuffer = ByteBuffer.allocateDirect(size)
        outputBuffer.clear()
        outputBuffer.order(ByteOrder.nativeOrder())
        return outputBuffer
    }
}
