package com.yandex.passport.common.util

import common.build.debug.runtime.DebugChecks
import common.build.debug.runtime.DebugEnvironment
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until response is fetched. Cancels [Call] on cancellation of the await.
 *
 * On failure resumes with [IOException].
 */
public suspend fun Call.await(): Response {
    // When enabled, captures the caller's stacktrace; on failure it is reported with the original error as its cause
    val debugStacktrace = if (DebugChecks.isEnabled(DebugEnvironment.current())) {
        IOException().apply {
            // Drops the top frame, recorded inside await, so the trace begins at the caller.
            stackTrace = stackTrace.copyOfRange(1, stackTrace.size)
        }
    } else null

    return suspendCancellableCoroutine { continuation ->
        val callback = object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The caller owns the response and must close it.
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                // Once cancelled, a failure, including one caused by cancel() below, is not
                // delivered.
                if (continuation.isCancelled) return
                debugStacktrace?.let { trace ->
                    trace.initCause(e)
                    continuation.resumeWithException(trace)
                } ?: continuation.resumeWithException(e)
            }
        }

        enqueue(callback)

        // The handler must not throw, so errors from cancel() are swallowed.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ignored: Throwable) {
                // Ignored
            }
        }
    }
}
