/*
 * Wraps a URL string in an inline value class and parses it in two ways: getScheme, getAuthority,
 * getPath and findPortColonIndex scan the raw text for delimiter characters, while the query and
 * fragment helpers go through android.net.Uri. The instance properties call the companion
 * functions on urlString and reparse on every access, since nothing is cached. getDecodedHost
 * strips user info and port from getAuthority's result, then percent-decodes the host with
 * flushDecoder and charAtOrThrow. Instances serialize as a bare string through UrlSerializer.
 */
package com.yandex.passport.common.url

import android.net.Uri
import kotlinx.serialization.Serializable
import java.net.URISyntaxException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction

@Serializable(UrlSerializer::class)
@JvmInline
public value class CommonUrl(public val urlString: String) {

    public val scheme: String get() = getScheme(urlString)

    public val authority: String get() = getAuthority(urlString)

    public val decodedHost: String get() = getDecodedHost(urlString)

    public fun isValid(): Boolean = isValidUrl(urlString)

    public companion object {

        public fun asString(uri: Uri) : String = uri.toString()

        public fun from(uri: Uri): CommonUrl = CommonUrl(asString(uri))

        /**
         * The url for logs: scheme, authority and path only, so query and fragment values (tokens,
         * codes) are left out.
         */
        public fun describe(url: String): String = "${getScheme(url)}://${getAuthority(url)}${getPath(url).orEmpty()}"


        /**
         * Returns the authority part of the url, or an empty string when there is none.
         */
        public fun getAuthority(url: String): String {

            // The first ':' ends the scheme, and an authority exists only when "//" follows it;
            // with no ':' the index is -1, so "//host/x" is still checked at 0 and 1 and yields
            // "host".
            var currentPosition = url.indexOf(':')
            val hasAuthority = if (url.length > (currentPosition + 2)) {
                (url[currentPosition + 1] == '/') && (url[currentPosition + 2] == '/')
            } else {
                false
            }

            var authority: String? = null

            if (hasAuthority) {
                currentPosition += 3
                var current = currentPosition
                val length = url.length

                while (current < length) {
                    val chr = url[current]
                    if ((chr == '/') || (chr == '\\') || (chr == '?') || (chr == '#')) {
                        break
                    }
                    current++
                }

                authority = url.substring(currentPosition, current)
            }

            return authority ?: ""
        }

        public fun getPath(url: String): String? {

            var currentPosition = url.indexOf(':')
            var hasAuthority = false

            // parsing scheme
            if (currentPosition > -1) {
                if (currentPosition + 1 == url.length || url[currentPosition + 1] != '/') {
                    return null
                }
            }

            val length = url.length

            // parsing authority
            if (length > currentPosition + 2) {
                hasAuthority = (url[currentPosition + 1] == '/') && (url[currentPosition + 2] == '/')
            }
                if (hasAuthority) {
                    currentPosition += 3
                    while (currentPosition < length) {
                        val chr = url[currentPosition]
                        if ((chr == '?') || (chr == '#')) {
                            return ""
                        }
                        if ((chr == '/') || (chr == '\\')) {
                            break
                        }

                        currentPosition++
                    }
                } else {
                    // With no authority this steps past the ':' or moves from -1 to 0, so "s:/a"
                    // and "/a" both give "/a".
                    currentPosition++
                }


            var queryPosition = currentPosition
            while (queryPosition < length) {
                val ch = url[queryPosition]
                if ('?' == ch || '#' == ch) {
                    break
                }
                queryPosition++
            }
            return url.substring(currentPosition, queryPosition)
        }

        // Everything before the first ':' counts, so "ex.com:8080/x" gives "ex.com".
        public fun getScheme(url: String): String {
            val schemeEndOffset = url.indexOf(':')
            return if (schemeEndOffset == -1) {
                ""
            } else url.substring(0, schemeEndOffset)
        }

        public fun getFragmentParam(url: String, key: String): String? {
            return parseFragmentParams(url, setOf(key))[key]
        }

        // The fragment comes decoded from Uri; each '&' piece splits on its first '=' only, a key
        // without '=' maps to "", and a repeated key keeps its last value, so "a=1&b&a=2" gives
        // a=2 and b="".
        public fun parseFragmentParams(url: String, expectedKeys: Set<String>): Map<String, String> {
            val result = mutableMapOf<String, String>()
            val uri = parseUri(url)
            val fragment = uri.fragment ?: return result

            fragment.split("&").forEach {
                val parameter = it.split("=", limit = 2)
                if (expectedKeys.contains(parameter[0])) {
                    result[parameter[0]] = parameter.getOrElse(1) { "" }
                }
            }

            return result
        }

        // Scans backwards over trailing digits and returns the ':' only when digits alone follow
        // it: "ex.com:8080" gives 6, "ex.com:" gives 6, and "[::1]" gives -1 because ']' is not a
        // digit.
        public fun findPortColonIndex(url: String): Int {

            var i = url.length - 1
            while (i >= 0) {
                val ch = url[i]
                if (':' == ch) {
                    return i
                }
                if (ch < '0' || ch > '9') {
                    break
                }
                i--
            }
            return -1
        }

        public fun getDecodedHost(url: String): String {

            val authority = getAuthority(url)

            if (authority.isEmpty()) {
                return ""
            }

            // skip user info
            var atPos = authority.lastIndexOf('@')
            val separatorPos = findPortColonIndex(authority)

            val host = if (separatorPos == -1) authority.substring(atPos + 1)
            else authority.substring(atPos + 1, separatorPos)


            val charSet = Charsets.UTF_8
            val result = StringBuilder(host.length)
            // Malformed bytes become U+FFFD; decode(ByteBuffer) resets the decoder each call, so
            // one decoder serves all flushes.
            val decoder = charSet.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .replaceWith("\uFFFD")
                .onUnmappableCharacter(CodingErrorAction.REPORT)
            // Each byte takes three characters of "%XX", so host.length bytes is always room
            // enough.
            val buffer = ByteBuffer.allocate(host.length)

            var pos = 0

            while (pos < host.length) {

                when (val ch = host[pos++]) {
                    '+' -> {
                        flushDecoder(result, decoder, buffer, false)
                        result.append('+')
                    }
                    '%' -> {
                        // Consecutive escapes collect in buffer and decode together at the next
                        // flush, so a multi-byte UTF-8 sequence written as several %XX escapes
                        // comes out as one character.
                        var bytePos = 0
                        var byte = 0
                        while (bytePos < 2) {
                            val code = try {
                                charAtOrThrow(host, pos, host.length, null).code
                            } catch (ignore: URISyntaxException) {
                                // The host ended inside an escape, so pending bytes are flushed, a
                                // U+FFFD is added and decoding stops.
                                flushDecoder(result, decoder, buffer, false)
                                result.append('\uFFFD')
                                return result.toString()
                            }
                            pos++
                            val nibble = when (code) {
                                in 48..57 -> code - 48
                                in 65..70 -> code - 55
                                in 97..102 -> code - 87
                                else -> -1
                            }
                            // The bad character was already consumed by pos++, so "%4z" becomes
                            // one U+FFFD and both 4 and z are lost.
                            if (nibble < 0) {
                                flushDecoder(result, decoder, buffer, false)
                                result.append('\uFFFD')
                                break
                            }
                            byte = byte * 16 + nibble
                            bytePos++
                        }
                        if (bytePos == 2) buffer.put(byte.toByte())
                    }
                    else -> {
                        flushDecoder(result, decoder, buffer, false)
                        result.append(ch)
                    }
                }
            }

            // Decodes escapes that end the host, which no later character would flush.
            flushDecoder(result, decoder, buffer, false)
            return result.toString()
        }

        // Drops every occurrence of parameterName; each kept name gets only its first value back,
        // so repeated parameters collapse to one, and path and fragment are kept by buildUpon.
        public fun removeQueryParameter(url: String, parameterName: String): String {
            val queryNames = parseUri(url).queryParameterNames
            val rawResponse = parseUri(url).buildUpon().clearQuery()
            queryNames.forEach {
                if (it != parameterName)
                    rawResponse.appendQueryParameter(it, parseUri(url).getQueryParameter(it))
            }
            return asString(rawResponse.build())
        }

        public fun parseUri(url: String): android.net.Uri {
            return android.net.Uri.parse(url)
        }

        public fun getQueryParameter(url: String, parameterName: String): String? =
                parseUri(url).getQueryParameter(parameterName)

        // Needs both a protocol known to java.net.URL and valid URI syntax; any exception from
        // either gives false.
        public fun isValidUrl(url: String): Boolean =
                try {
                    URL(url).toURI()
                    true
                }
                catch (exception: Exception) {
                    false
                }
    }

}
