/*
 * Fetches a web resources manifest and the raw bytes of resources over HTTP through a Retrofit
 * API, and wraps each outcome in a Result. Both public suspend functions run on the shared scope's
 * context and call retryIO, which retries on IOException. Failures that remain after the retries
 * are sent to the ErrorReporter. Every request passes through an OkHttp interceptor that sets the
 * User-Agent.
 */
package app.web_cache.internal

import auth.delegate.ErrorReporter
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.yandex.go.web_cache.models.WebResourcesManifest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import web.cache.api.WebResourcesApi

private const val LOG_TAG = "[web_cache] WebResourcesCacheRepository"

internal class WebResourcesCacheRepository(
    private val userAgent: String,
    private val metricaDelegate: ErrorReporter,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val json = Json {
        // Lets manifest JSON with extra fields still decode instead of throwing.
        ignoreUnknownKeys = true
    }

    val client = OkHttpClient.Builder()
        .addInterceptor {
            // Removing before adding leaves exactly one User-Agent value, whatever the caller set.
            val request = it.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build()

            it.proceed(request)
        }
        .build()

    private val api by lazy {
        Retrofit.Builder()
            .client(client)
            .baseUrl("http://localhost")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WebResourcesApi::class.java)
    }

    // Retries the block on IOException, waiting a fixed delay between attempts;
    // the last attempt lets its exception through.
    @Suppress("SameParameterValue")
    private suspend fun <T> retryIO(
        times: Int = 3,
        initialDelay: Long = 1000L,
        block: suspend () -> T
    ): T {
        // With the defaults of 3 and 1000, two guarded attempts are each followed by a 1000 ms
        // wait, and a third attempt runs unguarded. Exceptions other than IOException escape at
        // once.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: IOException) {
                metricaDelegate.reportError(
                    LOG_TAG,
                    "IOException: ${e.message}",
                    e,
                )
            }
            delay(initialDelay)
        }
        return block()
    }

    suspend fun requestManifest(url: String): Result<WebResourcesManifest> =
        withContext(scope.coroutineContext) {

            val result: Result<WebResourcesManifest> = try {
                Result.success(retryIO { api.fetchManifest(url) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // onFailure returns the same result, so withContext yields it unchanged.
            result.onFailure {
                metricaDelegate.reportError(
                    LOG_TAG,
                    "Failed to get manifest",
                    it,
                )
            }
        }

    suspend fun requestResource(url: String): Result<ByteArray> =
        withContext(scope.coroutineContext) {

            val result: Result<ByteArray> = try {
                // The body is read inside the retried block, so an IOException while reading the
                // bytes also triggers a retry.
                Result.success(retryIO { api.fetchResource(url).bytes() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                metricaDelegate.reportError(
                    LOG_TAG,
                    "Failed to get resource $url",
                    it,
                )
            }
        }
}
