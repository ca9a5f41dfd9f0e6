/*
 * Acknowledges a received push by posting its id with this gateway's uuid and turns the outcome
 * into a Result. The API object comes from the shared network component, so it reuses that
 * component's client.
 */
package app.push.ack.data

import app.passport.bridge.AccountComponent
import auth.delegate.ErrorReporter
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class PushAckGatewayImpl internal constructor(
    private val url: String,
    private val uuid: String,
    private val networkComponent: AccountComponent,
    private val metricaDelegate: ErrorReporter
) {
    private val api: PushAckApi = networkComponent.addApi(PushAckApi::class)

    suspend fun send(id: String): Result<Boolean> {
        val request = PushAckRequest(
            pushId = id,
            id = uuid
        )
        // The block runs in the component scope's context, which in NetworkComponentImpl defaults
        // to Dispatchers.IO.
        val result = withContext(networkComponent.getScope().coroutineContext) {
            // Like runCatching, but lets cancellation propagate.
            try {
                val response = api.postAck(url, request)
                if (response.isSuccessful) {
                    Result.success(true)
                } else {
                    // A non-2xx response becomes an exception, so the catch below wraps it into a
                    // failure like a network error.
                    throw IllegalStateException(response.message())
                }
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                Result.failure(e)
            }
        }
        // Failures are reported and still returned; a success always carries true.
        result.onFailure {
            metricaDelegate.reportError(
                "PushAckGatewayImpl",
                "failed to mark push as received with id: $id",
                it
            )
        }
        return result
    }
}
