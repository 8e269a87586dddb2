// Stand-in for media3's WebvttCssParser (tokenizer).
package app.webvtt

import app.media.ParsableByteArray
import java.util.regex.Pattern

class CssParser {
    @JvmField val styleInput = ParsableByteArray()
    @JvmField val stringBuilder = StringBuilder()

    companion object {
        @JvmField val VOICE_PATTERN: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")
        @JvmField val FONT_SIZE_PATTERN: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")

        @JvmStatic fun skipWhitespaceAndComments(input: ParsableByteArray) {
            while (input.bytesLeft() > 0) {
                val c = input.data[input.position].toInt().toChar()
                if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\u000c') {
                    input.skipBytes(1)
                } else if (c == '/' && input.bytesLeft() >= 2 && input.data[input.position + 1].toInt().toChar() == '*') {
                    var i = input.position + 2
                    while (i + 1 < input.limit && !(input.data[i].toInt().toChar() == '*' && input.data[i + 1].toInt().toChar() == '/')) i++
                    input.setPosition(minOf(i + 2, input.limit))
                } else {
                    return
                }
            }
        }

        @JvmStatic fun parseNextToken(input: ParsableByteArray, builder: StringBuilder): String? {
            skipWhitespaceAndComments(input)
            if (input.bytesLeft() == 0) return null
            val identifier = parseIdentifier(input, builder)
            if (identifier.isNotEmpty()) return identifier
            return input.readUnsignedByte().toChar().toString()
        }

        @JvmStatic fun parseIdentifier(input: ParsableByteArray, builder: StringBuilder): String {
            builder.setLength(0)
            while (input.bytesLeft() > 0) {
                val c = input.data[input.position].toInt().toChar()
                // isLetterOrDigit also accepts non-ASCII letters and digits, whereas media3 takes
                // only ASCII letters and digits besides these four signs.
                if (!(c.isLetterOrDigit() || c == '#' || c == '-' || c == '.' || c == '_')) break
                builder.append(c)
                input.skipBytes(1)
            }
            return builder.toString()
        }
    }
}
