/*
 * Checks how ErrorMapper turns exceptions into error codes and how it classes those codes. A
 * FailedResponseException keeps its backend code and the same exception instance, and is neither
 * fatal nor account-not-found. An AccountNotFoundNetworkException maps to a code counted as
 * account-not-found. An IOException becomes "network error" and an IllegalStateException "unknown
 * error", and both are fatal.
 */
package com.yandex.passport.internal.ui

import com.yandex.passport.internal.network.exception.AccountNotFoundNetworkException
import com.yandex.passport.internal.network.exception.FailedResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class ErrorMapperTest {

    private val mapper = ErrorMapper()

    @Test
    fun backendFailuresKeepTheirCode() {
        val failure = FailedResponseException("password.not_matched")
        val error = mapper.exceptionToErrorCode(failure)
        assertEquals("password.not_matched", error.errorCode)
        assertSame(failure, error.exception)
        assertFalse(mapper.isFatal(error.errorCode))
        assertFalse(mapper.isAccountNotFound(error.errorCode))

        val notFound = mapper.exceptionToErrorCode(AccountNotFoundNetworkException())
        assertTrue(mapper.isAccountNotFound(notFound.errorCode))
        // A raw code string is matched too, so isAccountNotFound works on the code alone and not
        // only on mapped exceptions.
        assertTrue(mapper.isAccountNotFound("fake.account.not_found.login"))
    }

    @Test
    fun networkAndUnknownFailuresAreFatal() {
        val network = mapper.exceptionToErrorCode(IOException("timeout"))
        val unknown = mapper.exceptionToErrorCode(IllegalStateException())
        assertEquals("network error", network.errorCode)
        assertEquals("unknown error", unknown.errorCode)
        assertTrue(mapper.isFatal(network.errorCode))
        assertTrue(mapper.isFatal(unknown.errorCode))
    }
}
