/*
 * Performs one blocking GET per call to a Host. It builds the URL with query parameters, a
 * User-Agent and a JSON Accept header, and uses a per-call copy of the shared OkHttpClient with
 * its own timeouts and an AddressResolver. fetchBytes and fetchString close the response and turn
 * a failed status or missing body into IOException. executeRequest returns the open response,
 * which its caller must close.
 */
package app.bradenix.proxy

import auth.delegate.ErrorReporter
import com.yandex.go.bradenix.models.Host
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP-клиент специально для выполнения запросов к прокси-источнику.
 * Позволяет задавать таймаут и использует кастомный DNS-резолвер (AddressResolver).
 */
internal class ProxyHttpClient(
    private val userAgent: String,
    private val okHttpClient: OkHttpClient,
    val metricaDelegate: ErrorReporter,
) {
    /**
     * Выполнение запроса к хосту с указанным таймаутом.
     */
    fun fetchBytes(
        host: Host,
        timeoutInSeconds: Long,
    ) = executeRequest(host, timeoutInSeconds, emptyMap(), emptyList()).use {
        if (it.isSuccessful) {
            it.body?.bytes() ?: throw IOException("Missing response body")
        } else {
            throw IOException("Failed to connect, response code: ${it.code}")
        }
    }

    /**
     * Внутренний метод выполнения запроса: query-параметры, IP-адреса, http-клиент.
     * Подставляет таймаут и кастомный DNS в OkHttp.
     */
    fun executeRequest(
        host: Host,
        timeoutInSeconds: Long,
        queryParameters: Map<String, String>,
        commonIps: List<String>,
    ): okhttp3.Response {
        // Throws IllegalStateException before any network work when host.url is not a valid http
        // or https URL.
        val urlBuilder =
            checkNotNull(host.url.toHttpUrlOrNull()) {
                "Could not create urlBuilder"
            }.newBuilder()
        // Values are percent-encoded by addQueryParameter. Map iteration order sets the parameter
        // order.
        queryParameters.forEach { urlBuilder.addQueryParameter(it.key, it.value) }

        val httpRequest =
            Request
                .Builder()
                .url(urlBuilder.build())
                .header("User-Agent", userAgent)
                .header("Accept", "application/json; charset=UTF-8")
                .build()

        // newBuilder shares the base client's connection pool and dispatcher. The timeouts cover
        // connecting and each read, not the whole call. commonIps come before host.ips, so they
        // are tried first.
        val client =
            okHttpClient
                .newBuilder()
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .dns(
                    AddressResolver(
                        ipAddresses = commonIps + host.ips,
                        proxyHttpClient = this,
                    ),
                ).build()

        // Blocks the calling thread and throws IOException on connection failure or timeout.
        return client.newCall(httpRequest).execute()
    }

    /**
     * Загружает строку из хоста с query-параметрами.
     */
    fun fetchString(
        host: Host,
        timeoutInSeconds: Long,
        queryParameters: Map<String, String>,
        commonIps: List<String>,
    ): String = executeRequest(host, timeoutInSeconds, queryParameters, commonIps).use { response ->
        val responseBody = response.body ?: throw IOException("Missing response body")

        // Unlike fetchBytes, the body is checked before the status. Either failure is an
        // IOException, which executeGroupStartup catches and retries.
        if (!response.isSuccessful) {
            throw IOException("Response is unsuccessful")
        }

        // Reads the whole body into memory, using the Content-Type charset or UTF-8 by default.
        responseBody.string()
    }
}
