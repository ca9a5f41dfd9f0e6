/*
 * Builds one OkHttp client and hands it to both an HttpUrlLoader and a Retrofit instance, so
 * requests from either go through the same interceptors, cookie jar and TLS setup. All building
 * happens in the constructor. After that, addApi creates and caches Retrofit service objects,
 * while getAccount and getScope only return what was set up.
 */
package app.network.factory

import android.content.Context
import app.account.CredentialsStorage
import app.cookie.WebViewCookieJar
import app.http.HttpUrlLoader
import app.passport.account.CookieHelper
import app.passport.bridge.AccountComponent
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.network.interceptors.AuthorizationInterceptor
import app.network.interceptors.UserAgentInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import tls.trust.BundledCertificatesProvider
import tls.trust.SslSocketFactories
import tls.trust.TrustManagerHelpers
import kotlin.reflect.KClass

/**
 * The default scope pairs a SupervisorJob with Dispatchers.IO, so one failing child coroutine does
 * not cancel the others.
 */
internal class NetworkComponentImpl(context: Context, baseUrl: String, passportCookies: CookieHelper, private val loggingEnabled: Boolean, credentialsStorage: CredentialsStorage, userAgent: String, scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) : AccountComponent {
    private val scope: CoroutineScope = scope
    /**
     * Holds the created API objects; addApi scans it by type before creating a new one.
     */
    private val apis = mutableSetOf<Any>()
    private val retrofit: Retrofit
    private val okHttpClient: OkHttpClient
    private val account: HttpUrlLoader
    /**
     * Cookies for every request of the client are read and stored through the passport cookie
     * helper.
     */
    private val cookieJar: WebViewCookieJar = WebViewCookieJar(passportCookies)

    init {
        val httpClientBuilder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        if (loggingEnabled) {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        // Application interceptors run in the order added, so the logger sees each request before
        // the User-Agent and authorization headers are added and does not print them.
        httpClientBuilder.addInterceptor(httpLoggingInterceptor)
        httpClientBuilder.addInterceptor(UserAgentInterceptor(userAgent))
        httpClientBuilder.addInterceptor(AuthorizationInterceptor(credentialsStorage))
        httpClientBuilder.cookieJar(cookieJar)
        // System trust with a fallback to the bundled certificate; OkHttp takes a trust manager
        // of the same kind beside the factory, for cleaning certificate chains.
        httpClientBuilder.sslSocketFactory(
            SslSocketFactories.createSslSocketFactory(context),
            TrustManagerHelpers.createPinningTrustManager(BundledCertificatesProvider(context))
        )

        okHttpClient = httpClientBuilder.build()

        account = HttpUrlLoader(okHttpClient)

        // Retrofit rejects a base URL whose path does not end in a slash, so a bad baseUrl fails
        // here, in the constructor.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    // Reuses an already created API instance, otherwise creates it through Retrofit and remembers it.
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> addApi(api: KClass<T>): T {
        // Calling addApi(PushAckApi::class) twice returns the same object, because the second call
        // finds the first through isInstance.
        apis.firstOrNull { api.isInstance(it) }?.let { return it as T }
        return retrofit.create(api.java).also { apis.add(it) }
    }

    override fun getAccount(): HttpUrlLoader {
        return account
    }

    override fun getScope() = scope
}
