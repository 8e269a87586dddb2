// Stand-in for media3's WebvttParserUtil.
package app.webvtt

import app.media.ParsableByteArray
import app.parsing.ParserException
import java.nio.charset.StandardCharsets

object ParserUtil {
    @JvmStatic fun validateHeader(input: ParsableByteArray) {
        val line = input.readLine(StandardCharsets.UTF_8)
        if (line == null || !line.startsWith("WEBVTT")) throw ParserException("Expected WEBVTT. Got " + line)
    }
}
