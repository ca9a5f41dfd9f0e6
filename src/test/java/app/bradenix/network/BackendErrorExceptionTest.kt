/*
 * Checks how asException turns BackendError values into exceptions. Token errors become
 * InvalidTokenException and a mismatched password becomes FailedResponseException. Captcha and
 * unknown errors stay BackendErrorException, and each exception carries the error's code string as
 * its message.
 */
package app.bradenix.network

import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendErrorExceptionTest {

    /**
     * thrown gives back the exception whether asException returns it or throws it, so every case
     * can be checked by type.
     */
    private fun thrown(error: BackendError): Exception = try {
        error.asException()
    } catch (e: Exception) {
        e
    }

    @Test
    fun eachBackendErrorBecomesTheExceptionItsCodeCallsFor() {
        assertTrue(thrown(BackendError.OAUTH_TOKEN_INVALID) is InvalidTokenException)
        assertTrue(thrown(BackendError.INVALID_GRANT) is InvalidTokenException)
        val refused = thrown(BackendError.PASSWORD_NOT_MATCHED)
        assertTrue(refused is FailedResponseException)
        assertEquals("password.not_matched", refused.message)
        // A step the sign-in goes on with, and what the app does not know, stay backend errors.
        val captcha = thrown(BackendError.CAPTCHA_REQUIRED)
        assertTrue(captcha is BackendErrorException)
        assertEquals("captcha.required", captcha.message)
        assertTrue(thrown(BackendError.UNKNOWN) is BackendErrorException)
    }
}
