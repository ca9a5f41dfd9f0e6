/*
 * Builds a RegisterRequest for each UnsubscribeMailingStatus and reads back the
 * unsubscribe_from_maillists form field. This checks that the field is omitted, rather than sent
 * empty, when the check box was not shown.
 */
package com.yandex.passport.internal.network.requester

import android.app.Application
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterRequestTest {

    /**
     * Returns the value of the first unsubscribe_from_maillists field, or null when the form has
     * none. Every other constructor argument is fixed, so only the status varies.
     */
    private fun unsubscribeField(status: UnsubscribeMailingStatus): String? {
        val builder = FormRequestBuilder(CommonUrl("https://backend.test"))
        RegisterRequest(emptyMap(), "track", "login", "pw", "First", "Last", status).invoke(builder)
        val body = builder.buildRequest().body as FormBody
        return (0 until body.size).firstOrNull { body.name(it) == "unsubscribe_from_maillists" }?.let { body.value(it) }
    }

    /** The mailing choice goes to the backend only when the screen showed its check box. */
    @Test
    fun unsubscribeChoiceIsSentOnlyWhenTheCheckBoxWasShown() {
        assertEquals(null, unsubscribeField(UnsubscribeMailingStatus.NOT_SHOWED))
        assertEquals("true", unsubscribeField(UnsubscribeMailingStatus.SHOWED_CHECKED))
        assertEquals("false", unsubscribeField(UnsubscribeMailingStatus.SHOWED_UNCHECKED))
    }
}
