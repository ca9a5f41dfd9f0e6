/*
 * Tests how Uid is parsed from its "environment:value" string form. It also tests how fromValue
 * picks an environment from the numeric value alone.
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
class UidTest {

    @Test
    fun fromStringReadsTheEnvironmentCodeAndFallsBackToProduction() {
        assertEquals(Uid(Environment.TESTING, 5), Uid.fromString("3:5"))
        // An environment code that is unknown (99) or not a number (abc) still yields a Uid in
        // PRODUCTION rather than null.
        assertEquals(Uid(Environment.PRODUCTION, 5), Uid.fromString("99:5"))
        assertEquals(Uid(Environment.PRODUCTION, 5), Uid.fromString("abc:5"))

        val teamUid = Uid(Environment.TEAM_TESTING, 42)
        // identifier and fromString round-trip for a team environment too.
        assertEquals(teamUid, Uid.fromString(teamUid.identifier))
    }

    @Test
    fun fromStringRejectsMalformedIdentifiers() {
        // Null is expected in each of these cases: a missing separator, an empty part on either
        // side, a zero or negative value, or a non-numeric value.
        for (identifier in listOf("5", ":5", "1:", "1:0", "1:-3", "1:x")) {
            assertNull(identifier, Uid.fromString(identifier))
        }
    }

    @Test
    fun fromValueTellsTeamAccountsByTheirRange() {
        assertEquals(Environment.TEAM_TESTING, Uid.fromValue(1100000000000005L).environment)
        assertEquals(Environment.TEAM_PRODUCTION, Uid.fromValue(1120000000000000L).environment)
        // The value lying numerically between the two team values above, and a small value, both
        // give PRODUCTION.
        assertEquals(Environment.PRODUCTION, Uid.fromValue(1110000000000000L).environment)
        assertEquals(Environment.PRODUCTION, Uid.fromValue(5L).environment)
    }
}
