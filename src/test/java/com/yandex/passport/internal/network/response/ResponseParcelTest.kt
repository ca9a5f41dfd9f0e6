/*
 * Writes an AuthResponse into a Parcel and reads it back through its CREATOR, then compares field
 * by field. The two suggested accounts differ in their nullable and boolean fields. This sends
 * both set and unset values through the parcel.
 */
package com.yandex.passport.internal.network.response

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Screens keep these answers in their arguments, so each must come back from a parcel as it went in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseParcelTest {

    /**
     * The creator must read from the start of what was written. The parcel is recycled even when
     * writing or reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so without this rewind the creator would
            // read past the data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun suggestedAccountsSurviveAParcel() {
        val social = AuthResponse.SuggestedAccount(
            Uid.from(Environment.PRODUCTION, 42L), 6, SocialProvider.values()[1], null, null, false,
            listOf(AuthResponse.AuthMethod.FULL), "Social", null, null, null, true,
        )
        val portal = AuthResponse.SuggestedAccount(
            Uid.from(Environment.TESTING, 7L), 1, null, "+70000000000", "ru", true,
            emptyList(), "Portal", "login", "login", "https://avatar.test/1", false,
        )
        val restored = roundTrip(AuthResponse(listOf(social, portal), listOf(AuthResponse.AuthMethod.NEO_PHONISH)), AuthResponse.CREATOR)

        assertEquals(listOf(AuthResponse.AuthMethod.NEO_PHONISH), restored.authMethods)
        // Destructuring takes the first two accounts, which must come back in the order they were
        // written.
        val (first, second) = restored.accounts
        assertEquals(social.uid, first.uid)
        assertEquals(SocialProvider.values()[1], first.socialProvider)
        assertEquals(listOf(AuthResponse.AuthMethod.FULL), first.allowedAuthMethods)
        assertEquals(6, first.aliasType)
        assertNull(second.socialProvider)
        assertEquals(portal.uid, second.uid)
        assertEquals("+70000000000", second.phone)
        assertEquals(true, second.isInstantAuthAllowed)
        assertEquals("https://avatar.test/1", second.avatarUrl)
    }
}
