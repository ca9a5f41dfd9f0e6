/*
 * Builds a User-Agent string from app, platform and device details and keeps an ASCII-only form of
 * it in value. The init block first joins the parts, then scans them code point by code point. At
 * the first code point outside 32..126, it rewrites the rest of the string through an okio Buffer,
 * replacing each such code point with '?'. If anything throws, the error is logged and the
 * unconverted string is kept.
 */
package c.b.d.r.config

import android.util.Log
import okio.Buffer

class UserAgent(
    appName: String,
    versionName: String,
    buildNumber: String,
    platformVersion: String,
    buildType: String,
    whiteLabelId: String,
    vendor: String,
    model: String
) {
    val value: String

    init {
        // Example: appName "App", versionName "1.2", buildNumber "34", platformVersion "5",
        // buildType "release", vendor "V", model "M" and an empty whiteLabelId give "App/1.2.34
        // go-platform/5 Android/release (V; M) ", with the trailing space kept.
        val userAgent = buildString {
            append(appName)
                .append("/")
                .append(versionName)
                .append(".")
                .append(buildNumber)
                .append(" go-platform/")
                .append(platformVersion)
                .append(" Android/")
                .append(buildType)
                .append(" (")
                .append(vendor)
                .append("; ")
                .append(model)
                .append(") ")
                .append(whiteLabelId.takeIf { it.isNotEmpty() }?.run { "whitelabel/turboapp/$this" } ?: "")
        }
        value = try {
            // Replace control and non-ASCII code points with '?'
            var asciiUserAgent = userAgent
            var index = 0
            while (index < userAgent.length) {
                val codePoint = userAgent.codePointAt(index)
                if (codePoint <= 31 || codePoint >= 127) {
                    // The prefix before index is copied unchanged because every code point in it
                    // already passed the check. After the first bad one, each code point is tested
                    // on its own, so "é" becomes one '?' and a surrogate-pair emoji also becomes a
                    // single '?', since charCount is 2.
                    asciiUserAgent = Buffer().use { buffer ->
                        buffer.writeUtf8(userAgent, 0, index)
                        buffer.writeUtf8CodePoint('?'.code)
                        var i = index + Character.charCount(codePoint)
                        while (i < userAgent.length) {
                            val nextCodePoint = userAgent.codePointAt(i)
                            buffer.writeUtf8CodePoint(if (nextCodePoint > 31 && nextCodePoint < 127) nextCodePoint else '?'.code)
                            i += Character.charCount(nextCodePoint)
                        }
                        buffer.readUtf8()
                    }
                    break
                }
                index += Character.charCount(codePoint)
            }
            asciiUserAgent
        } catch (e: Exception) {
            Log.e("UserAgent", "Exception while ascii-sing User-Agent", e)
            userAgent
        }
    }
}
