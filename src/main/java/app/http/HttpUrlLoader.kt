/*
 * Sends a GET request for a URL through OkHttp and suspends until the enqueued call calls back. It
 * reports only whether a response arrived, not its status or body.
 */
package app.http

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class HttpUrlLoader(private val httpClient: OkHttpClient) {

    internal suspend fun loadUrl(url: String): Result<Unit> = suspendCoroutine { requester ->
        val request = Request.Builder()
            .url(url)
            .build()

        httpClient.newCall(request = request).enqueue(
            HttpCallback(
                requester = requester
            )
        )
    }

    private class HttpCallback(private val requester: Continuation<Result<Unit>>) : Callback {
        override fun onResponse(call: Call, response: Response) {
            // Any response counts as success, error statuses included; it is closed here because
            // nothing downstream reads it.
            response.close()
            requester.resume(Result.success(Unit))
        }

        override fun onFailure(call: Call, e: IOException) {
            // The failure keeps only the IOException's message text, and a null message becomes
            // the string "null".
            requester.resume(Result.failure(Throwable(e.message.toString())))

        }
    }
}
