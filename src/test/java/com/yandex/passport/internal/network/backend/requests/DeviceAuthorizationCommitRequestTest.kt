/*
 * Builds DeviceAuthorizationCommitRequest from fixed test parts. These are unconfined dispatchers,
 * fixed host URLs, fixed app details, a logger that keeps auth results, and an HTTP use case that
 * records each request and replies 200 with a preset JSON body. Each test executes the request
 * once under runBlocking. It then inspects the single recorded HTTP request (path, authorization
 * header, form fields, app_id query) and the returned Result. Both an ok and an error answer must
 * be logged exactly once through logAuthResult, as the same Result that execute returned.
 */
package com.yandex.passport.internal.network.backend.requests

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.usecase.ResultUseCase
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeImpl
import com.yandex.passport.common.network.HttpRequestUseCase
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsLogger
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.RequestCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceAuthorizationCommitRequestTest {

    /**
     * Every dispatcher is Unconfined, so work switched to main, io or default runs on the calling
     * thread, and runBlocking returns only after the request has finished.
     */
    private object TestDispatchers : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    private object Urls : BaseUrlDispatcher {
        override fun getSocialUrl(environment: Environment) = "https://social.test"
        override fun getBackendUrl(environment: Environment) = "https://backend.test"
        override fun getFrontendUrl(environment: Environment, language: String?) = "https://frontend.test"
        override fun getWebAmUrl(environment: Environment) = "https://frontend.test/am"
        override fun getCloseWebViewUrl(environment: Environment) = "https://frontend.test/closewebview"
        override fun getAppLinkUrl(environment: Environment, clientId: String) = "https://applink.test"
        override fun getUserIdUrl(environment: Environment) = "https://frontend.test/user-id"
        override fun getYandexUrl() = "https://yandex.test"
    }

    /**
     * appId "test.app" is the value the app_id query parameter must carry.
     */
    private object App : ApplicationDetailsProvider {
        override val appId = "test.app"
        override val packageName = "test.app"
        override val applicationVersion: String? = "1.0"
    }

    /**
     * Keeps only auth results, the one kind both tests assert on. Every other log call is dropped.
     */
    private class RecordingLogger : AnalyticsLogger {
        val authResults = mutableListOf<Result<*>>()
        override fun <D> logAuthResult(result: Result<D>) {
            authResults += result
        }
        override fun logError(e: Throwable) = Unit
        override fun <D> logRegResult(result: Result<D>) = Unit
        override fun <D> logLoginResult(result: Result<D>) = Unit
        override fun <D> logTrackedResult(result: Result<D>, uid: Uid, trackId: String, extra: String?) = Unit
    }

    /** Answers every request with [body] and keeps the requests it was given. */
    private class Backend(private val body: String) : ResultUseCase<Request, Response>(Dispatchers.Unconfined) {
        val requests = mutableListOf<Request>()
        /**
         * Records each call before answering, so a second or retried request would make single()
         * in the test throw.
         */
        override suspend fun doExecute(params: Request): Result<Response> {
            requests += params
            return Result.success(
                Response.Builder().request(params).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(body.toResponseBody()).build()
            )
        }
    }

    private fun request(backend: Backend, logger: AnalyticsLogger): DeviceAuthorizationCommitRequest {
        // Built on the Robolectric application with the unconfined dispatchers. Together with App
        // it feeds CommonBackendQuery, the only part given App, which is where the app_id query
        // value comes from.
        val identifiers = AnalyticalIdentifiersProvider(
            RuntimeEnvironment.getApplication(),
            CoroutineScopeImpl(TestDispatchers),
            TestDispatchers,
        )
        return DeviceAuthorizationCommitRequest(
            TestDispatchers,
            HttpRequestUseCase(TestDispatchers, backend),
            logger,
            DeviceAuthorizationCommitRequest.RequestFactory(RequestCreator(Urls), CommonBackendQuery(identifiers, App)),
        )
    }

    /**
     * Shared by both tests. masterToken must become the "OAuth master-token" header, and userCode
     * and clientId the code and client_id form fields.
     */
    private val params = DeviceAuthorizationCommitRequest.Params(
        environment = Environment.PRODUCTION,
        masterToken = "master-token",
        userCode = "ABCD-1234",
        clientId = "client",
        language = "en",
    )

    @Test
    fun commitSendsTheCodeOnBehalfOfTheAccountAndReportsTheAnswer() {
        val backend = Backend("""{"status":"ok"}""")
        val logger = RecordingLogger()

        val result = runBlocking { request(backend, logger).execute(params) }

        assertEquals("ok", result.getOrThrow().status)
        val sent = backend.requests.single()
        // Strips the query before comparing, because common query parameters are appended to the
        // URL. The path must still be /1/device/authorize/commit/ on the backend host.
        assertEquals("https://backend.test/1/device/authorize/commit/", sent.url.newBuilder().query(null).build().toString())
        assertEquals("OAuth master-token", sent.header("Ya-Consumer-Authorization"))
        val form = sent.body as FormBody
        // Maps form fields from name to value. A repeated name would keep only its last value.
        val fields = (0 until form.size).associate { form.name(it) to form.value(it) }
        assertEquals("ABCD-1234", fields["code"])
        assertEquals("client", fields["client_id"])
        assertEquals("test.app", sent.url.queryParameter("app_id"))
        // The logger must hold exactly one entry, equal to the Result that execute returned.
        assertEquals(listOf<Result<*>>(result), logger.authResults)
    }

    @Test
    fun refusedCommitIsAFailureAndIsStillReported() {
        // The HTTP status stays 200, so only the JSON status "error" with its errors list can turn
        // this into a failed Result.
        val backend = Backend("""{"status":"error","errors":["code.invalid"]}""")
        val logger = RecordingLogger()

        val result = runBlocking { request(backend, logger).execute(params) }

        assertTrue(result.isFailure)
        // A refused commit is logged just like a success, so auth analytics see refusals too.
        assertEquals(listOf<Result<*>>(result), logger.authResults)
    }
}
