/*
 * Runs AccountPersonUpdateRequest against a FormRequestBuilder and inspects the built request. The
 * form must hold only the profile fields that are set, plus the track id. The path must be
 * /1/bundle/account/person/, and the token must go into the authorization header with an OAuth
 * prefix.
 */
package com.yandex.passport.internal.network.requester

import android.app.Application
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.entities.PersonProfile
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountPersonUpdateRequestTest {

    @Test
    fun unsetProfileFieldsAreLeftOutOfTheForm() {
        // Sets only the display name and first name. The four nulls must produce no form fields at
        // all, not empty ones.
        val profile = PersonProfile("Display", "First", null, null, null, null)
        val builder = FormRequestBuilder(CommonUrl("https://backend.test"))
        AccountPersonUpdateRequest("token", profile, "track").invoke(builder)
        val request = builder.buildRequest()

        val body = request.body as FormBody
        val fields = (0 until body.size).associate { body.name(it) to body.value(it) }
        // Compares the whole map, which also proves no extra field was added.
        assertEquals(mapOf("display_name" to "Display", "firstname" to "First", "track_id" to "track"), fields)
        assertEquals("/1/bundle/account/person/", request.url.encodedPath)
        assertEquals("OAuth token", request.header("Ya-Consumer-Authorization"))
    }
}
