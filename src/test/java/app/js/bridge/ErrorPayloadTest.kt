/*
 * Checks errorPayload. A JsAuthError keeps its code in the name field, any other throwable is
 * named ERROR_UNKNOWN, and the message goes in as given.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.models.ErrorCode
import com.yandex.go.platform.js_api.models.JsAuthError
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorPayloadTest {

    @Test
    fun authErrorsKeepTheirCodeAndOthersAreUnknown() {
        assertEquals(
            """{"name":"PortalAuthErrorCode::ERROR_CANCELED","message":"closed"}""",
            JsAuthError(ErrorCode.Canceled, "closed").errorPayload()
        )
        assertEquals(
            """{"name":"PortalAuthErrorCode::ERROR_UNKNOWN","message":"timeout"}""",
            IllegalStateException("timeout").errorPayload()
        )
        // An exception with no message gets an empty message string.
        assertEquals(
            """{"name":"PortalAuthErrorCode::ERROR_UNKNOWN","message":""}""",
            RuntimeException().errorPayload()
        )
    }
}
