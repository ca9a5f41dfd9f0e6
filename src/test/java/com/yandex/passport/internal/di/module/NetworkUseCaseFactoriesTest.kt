/*
 * Builds the request use case from two factories and drives it with an interceptor that counts
 * calls and either throws or answers. NetworkClientFactory2 makes the OkHttp use case, and
 * BaseNetworkUseCaseFactory wraps it. The two tests pin the retry rule. An IOException leads to
 * another attempt. Any other exception ends the call at once with a failed Result.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.HttpRequestUseCase
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The request use case the component hands to every backend request: NetworkClientFactory2's
 * OkHttp use case wrapped by BaseNetworkUseCaseFactory. The interceptor answers in place of a
 * server, so nothing leaves the machine.
 */
class NetworkUseCaseFactoriesTest {

    /**
     * All three dispatchers are Unconfined, so the use case runs on the thread that called
     * runBlocking and the call counters need no synchronization.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher get() = Dispatchers.Unconfined
        override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
        override val default: CoroutineDispatcher get() = Dispatchers.Unconfined
    }

    /**
     * The host is never contacted, because the interceptor answers before any connection is made.
     */
    private val request = Request.Builder().url("http://localhost/1/bundle/").build()

    /**
     * Both factories get the same module instance and the same dispatchers, and the OkHttp client
     * carries only the given interceptor.
     */
    private fun requestUseCase(interceptor: Interceptor): HttpRequestUseCase {
        val module = ModuleUtils()
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        val okHttpUseCase = NetworkClientFactory2(module, Provider { dispatchers }, Provider { client }).get() as BaseOkHttpUseCase
        return BaseNetworkUseCaseFactory(module, Provider { dispatchers }, Provider { okHttpUseCase }).get() as HttpRequestUseCase
    }

    @Test
    fun ioFailureIsRetriedUntilTheBackendAnswers() {
        var calls = 0
        val useCase = requestUseCase { chain ->
            calls++
            if (calls == 1) throw IOException("connection reset")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }

        val result = runBlocking { useCase.execute(request) }

        assertEquals(200, result.getOrThrow().code)
        assertEquals(2, calls)
    }

    @Test
    fun otherFailureComesBackAtOnce() {
        var calls = 0
        val useCase = requestUseCase {
            calls++
            throw IllegalStateException("bad request")
        }

        val result = runBlocking { useCase.execute(request) }

        assertTrue(result.exceptionOrNull() is IllegalStateException)
        // calls == 1 shows the IllegalStateException was not retried. It came back as the Result's
        // exception rather than being thrown out of execute.
        assertEquals(1, calls)
    }
}
