/*
 * Helpers for the percent-decoding in getDecodedHost: flushDecoder turns bytes gathered in a
 * shared ByteBuffer into text, and charAtOrThrow reads a character with a bounds check.
 */
package com.yandex.passport.common.url

import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CharsetDecoder

@Throws(IllegalArgumentException::class)
internal fun flushDecoder(
        result: java.lang.StringBuilder,
        decoder: CharsetDecoder,
        buffer: ByteBuffer,
        throwOnError: Boolean
) {
    if (buffer.position() == 0) {
        return
    }

    // Flip exposes bytes 0 until position for reading; the finally block flips back and resets the
    // limit, leaving the buffer empty and writable from 0.
    buffer.flip()
    try {
        val decoded = decoder.decode(buffer)
        result.append(decoded.toString())
    } catch (e: CharacterCodingException) {
        if (throwOnError) {
            throw IllegalArgumentException(e)
        } else {
            result.append('\uFFFD')
        }
    } finally {
        buffer.flip()
        buffer.limit(buffer.capacity())
    }

}

@Throws(URISyntaxException::class)
internal fun charAtOrThrow(url: String, pos: Int, length: Int, message: String?): Char {
    if (pos >= length) {
        // The message is appended without a separator.
        throw URISyntaxException(url, "Unexpected end of string" + (message ?: ""), pos)
    }
    return url[pos]
}
