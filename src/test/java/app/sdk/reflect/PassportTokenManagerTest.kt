/*
 * Checks how PassportTokenManager, built here with both boolean flags false, turns a payer's token
 * and uid into OAuthCredentials. With both absent it settles with neither a value nor an error. A
 * blank token fails with BackendAuthorizationError, and a null uid fails with a message naming the
 * missing field. When both are present they pass through unchanged.
 */
package app.sdk.reflect

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.json.EvaluationException
import app.json.Promise
import app.payment.flow2.BackendAuthorizationError
import app.payment.flow2.OAuthCredentials
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.model.Payer

/** The payer's OAuth credentials as the payment backend gets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassportTokenManagerTest {

    /**
     * Waits for the promise to settle either way and returns (value, error), with at most one of
     * them set. The latch also makes the callback's writes visible to this thread. The test fails
     * if neither callback arrives within 5 seconds.
     */
    private fun <T> settle(promise: Promise<T>): Pair<T?, EvaluationException?> {
        var value: T? = null
        var error: EvaluationException? = null
        val settled = CountDownLatch(1)
        promise.then({ value = it; settled.countDown() }, { error = it; settled.countDown() })
        assertTrue(settled.await(5, TimeUnit.SECONDS))
        return value to error
    }

    private fun credentials(token: String?, uid: String?) = settle(
        PassportTokenManager(RuntimeEnvironment.getApplication(), Payer(token, null, uid, null, null, null), false, false)
            .getCredentials()
    )

    @Test
    fun tokenAndUidGoTogetherOrNotAtAll() {
        // With neither token nor uid, the promise resolves to null instead of rejecting.
        assertEquals(null to null, credentials(null, null))

        // An empty token counts as missing even when a uid is present.
        val (onlyUid, noToken) = credentials("", "42")
        assertNull(onlyUid)
        assertTrue(noToken is BackendAuthorizationError)
        assertTrue(noToken!!.message!!.contains("\"Oauth\" field is missing"))

        val (_, noUid) = credentials("token", null)
        assertTrue(noUid!!.message!!.contains("\"Uid\" field is missing"))

        val (both, error) = credentials("token", "42")
        assertNull(error)
        // The cast fails with ClassCastException if the resolved value is not OAuthCredentials;
        // after it, both is smart-cast.
        both as OAuthCredentials
        assertEquals("token", both.oauthToken)
        assertEquals("42", both.uid)
    }
}
