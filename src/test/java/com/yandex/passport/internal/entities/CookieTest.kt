/*
 * Checks that Cookie.extractSessionId picks the Session_id pair out of the cookie header string.
 * It gives null when that pair or the whole header is missing. The test also checks the host each
 * environment maps to.
 */
package com.yandex.passport.internal.entities

import android.app.Application
import android.os.Parcel
import com.yandex.passport.internal.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookieTest {

    @Test
    fun sessionIdIsThePairOfTheCookieHeaderOrNull() {
        val cookie = Cookie(Environment.TESTING, "yandexuid=1; Session_id=3:abc; sessionid2=x", "track")
        // Only the Session_id pair is returned, with its name and value and without the
        // neighbouring pairs.
        assertEquals("Session_id=3:abc", cookie.extractSessionId())
        // A sessionid2 pair on its own does not count as a session id.
        assertNull(Cookie(Environment.PRODUCTION, "yandexuid=1; sessionid2=x", null).extractSessionId())
        assertNull(Cookie(Environment.PRODUCTION, null, null).extractSessionId())
        assertEquals("passport-test.yandex.ru", cookie.host)
        assertEquals("passport.yandex-team.ru", Cookie(Environment.TEAM_PRODUCTION, null, null).getHost())
    }
}
