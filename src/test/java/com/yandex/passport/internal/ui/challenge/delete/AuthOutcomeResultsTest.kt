/*
 * Checks how AuthOutcome values map to a login result code and intent. Only Started gives
 * RESULT_OK, with no intent; Completed and Dismissed give RESULT_CANCELED; and a failure gives
 * code 13 with its exception in the exception extra.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.app.Activity
import com.yandex.passport.api.AuthOutcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthOutcomeResultsTest {

    @Test
    fun onlyAnActionThatWentAheadIsOk() {
        assertEquals(Activity.RESULT_OK, AuthOutcome.Started.toLoginResult().code.value)
        assertEquals(Activity.RESULT_CANCELED, AuthOutcome.Completed.toLoginResult().code.value)
        assertEquals(Activity.RESULT_CANCELED, AuthOutcome.Dismissed.toLoginResult().code.value)
        assertNull(AuthOutcome.Started.toLoginResult().intent)
    }

    @Test
    fun failureCarriesItsException() {
        val error = IllegalStateException("boom")
        val result = AuthOutcome.Failed(error).toLoginResult()

        assertEquals(13, result.code.value)
        // assertSame requires the extra to be the very object passed in, not only an equal one.
        assertSame(error, result.intent?.getSerializableExtra("exception"))
    }
}
