/*
 * Exercises the parsing and result-transforming steps of two master-token requests without any
 * network. Replies are built as 200 responses around a JSON body and handed straight to a parser
 * or transformer. The parser of GetMasterTokenByDeviceCodeRequest must tell a grant from a refusal
 * by the error field, and its transformer must throw on a failure. The transformer of
 * GetMasterTokenByCodeRequest must map "-" or "" to a MasterToken with a null value.
 */
package com.yandex.passport.internal.network.backend.requests.token

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.NetworkResult.NetworkResultFailure
import com.yandex.passport.common.network.NetworkResult.NetworkResultSuccess
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.SingleErrorResponse
import com.yandex.passport.internal.network.exception.NetworkException2
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MasterTokenRepliesTest {

    /**
     * Always uses status 200, so any failure the parser reports comes from the body alone.
     */
    private fun reply(body: String): Response = Response.Builder()
        .request(Request.Builder().url("https://backend.test/1/token").build())
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .body(body.toResponseBody())
        .build()

    @Test
    fun tokenReplyWithoutStatusIsReadByItsErrorField() {
        val parser = GetMasterTokenByDeviceCodeRequest.ResponseTransformer()

        val granted = parser.parse(
            reply("""{"access_token":"mt","expires_in":60,"refresh_token":"rt","token_type":"bearer"}""")
        )
        // Casts the result, so the test fails with ClassCastException if the grant JSON was read
        // as a failure.
        assertEquals("mt", (granted as NetworkResultSuccess).value.accessToken)

        // Checks that invalid_grant maps to BackendError.INVALID_GRANT and that error_description
        // becomes the description.
        val refused = parser.parse(reply("""{"error":"invalid_grant","error_description":"expired code"}"""))
        assertEquals(BackendError.INVALID_GRANT, (refused as NetworkResultFailure).value.error)
        assertEquals("expired code", refused.value.description)
    }

    @Test
    fun emptyOrDashAccessTokenMeansNoMasterToken() {
        val transformer = GetMasterTokenByCodeRequest.ResultTransformer()
        val params = GetMasterTokenByCodeRequest.Params(Environment.PRODUCTION, "id", "secret", "code", null)

        // Wraps an access token in a successful network result and returns the MasterToken the
        // transformer builds from it.
        fun tokenOf(accessToken: String): MasterToken =
            transformer.transform(params, NetworkResultSuccess(GetMasterTokenByCodeRequest.Result(accessToken)))

        assertEquals(MasterToken("mt"), tokenOf("mt"))
        // Both "-" and "" must give a MasterToken whose value is null, not a token holding those
        // strings.
        assertNull(tokenOf("-").value)
        assertNull(tokenOf("").value)
    }

    @Test
    fun refusedDeviceCodeIsThrownNotReturned() {
        val transformer = GetMasterTokenByDeviceCodeRequest.ResultTransformer()
        val params = GetMasterTokenByDeviceCodeRequest.Params(Environment.PRODUCTION, "device-code")

        // runCatching turns a thrown exception into a failure, so exceptionOrNull is null if
        // transform returned instead of throwing.
        val invalidGrant = runCatching {
            transformer.transform(
                params,
                NetworkResultFailure(SingleErrorResponse(BackendError.INVALID_GRANT, "expired code"))
            )
        }.exceptionOrNull()
        assertTrue(invalidGrant is NetworkException2)

        // An unknown backend error must fail too; only the invalid-grant case is pinned to
        // NetworkException2.
        val otherError = runCatching {
            transformer.transform(params, NetworkResultFailure(SingleErrorResponse(BackendError.UNKNOWN)))
        }
        assertTrue(otherError.isFailure)
    }
}
