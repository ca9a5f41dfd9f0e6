/*
 * Adapts an OkHttp callback to a Settler. A completed call becomes an HttpResponseImpl with merged
 * headers and an optional decoded body, which goes to resolve. A failed body read or a transport
 * error goes to reject as an IoFailureException.
 */
package app.json

import java.io.IOException
import java.util.Locale
import java.util.TreeMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallbackAdapter(val callback: Settler<HttpResponse>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // The charset comes from the body's Content-Type and falls back to UTF-8 when none is
        // given.
        val encoding = response.body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val bytes = try {
            response.body?.bytes()
        } catch (exception: IOException) {
            callback.reject(
                BaseClientException.IoFailureException(
                    "Error obtaining response body string",
                    exception
                )
            )
            return
        }
        val headers = response.headers
        // Names are lowercased and the map ignores case, so repeated headers share one key. For
        // example, two Set-Cookie lines with values a and b become one entry "a, b".
        val headersMap = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for (idx in 0 until headers.size) {
            headersMap.getOrPut(headers.name(idx).lowercase(Locale.US)) {
                ArrayList(2)
            }.add(headers.value(idx))
        }
        callback.resolve(
            HttpResponseImpl(
                response.code,
                headersMap.mapValues { it.value.joinToString(", ") }.toMap(),
                response.isSuccessful,
                bytes?.let { StringBody(encoding, Bytes(it)) }
            )
        )
    }

    override fun onFailure(call: Call, exception: IOException) {
        callback.reject(
            BaseClientException.IoFailureException(
                "Error communicating with the server: $exception",
                exception
            )
        )
    }
}
