/*
 * Feeds ProfileResponses hand-built 200 responses for the account bundle URL and checks what its
 * constructor reads. An ok body yields names, gender and the display-name list. An error body
 * makes the constructor itself throw NetworkException, carrying the error code as its message.
 */
package com.yandex.passport.internal.network.client

import android.app.Application
import com.yandex.passport.api.Gender
import com.yandex.passport.internal.network.exception.NetworkException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileResponsesTest {

    private fun reply(body: String): Response = Response.Builder()
        .request(Request.Builder().url("https://backend.test/1/bundle/account/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .body(body.toResponseBody())
        .build()

    /** The profile is read under the names the person update sends; a gender comes in any of its variants. */
    @Test
    fun profileIsReadFromAnOkAnswer() {
        val profile = ProfileResponses(
            reply("""{"status":"ok","display_name":"Ann","firstname":"Anna","lastname":null,"gender":"f","display_names":["Ann","A."]}""")
        )

        assertEquals("Ann", profile.displayName)
        assertEquals("Anna", profile.firstName)
        // lastname is present as a JSON null, while birthday is absent from the body; both must
        // read as null.
        assertNull(profile.lastName)
        assertNull(profile.birthday)
        // "f" is one accepted spelling of the gender and must resolve to Gender.FEMALE.
        assertEquals(Gender.FEMALE, profile.gender)
        assertEquals(listOf("Ann", "A."), profile.displayNames)
    }

    /** A refused request fails with the backend's first error instead of giving an empty profile. */
    @Test
    fun backendErrorsAreThrown() {
        // Throws from the constructor, so no half-filled profile object exists for a refused
        // request.
        val error = assertThrows(NetworkException::class.java) {
            ProfileResponses(reply("""{"status":"error","errors":["oauth_token.invalid"]}"""))
        }
        assertEquals("oauth_token.invalid", error.message)
    }
}
