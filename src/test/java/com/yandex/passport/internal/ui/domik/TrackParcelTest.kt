/*
 * Checks how sign-in tracks carry data between screens and through a Parcel. throughParcel writes
 * a track, rewinds the parcel and reads it back, so equality with the original shows every
 * compared field survives. signInTrack builds an AuthTrack with a parent track and typical sign-in
 * fields. The tests then check that a registration track inherits these fields, and that a lite
 * track keeps an earlier mailing answer.
 */
package com.yandex.passport.internal.ui.domik

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.properties.LoginProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Tracks travel between the sign-in screens in fragment arguments, so they must cross a Parcel whole. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackParcelTest {

    /**
     * A single properties object with the TESTING environment, shared by every track built here.
     */
    private val properties = LoginProperties(
        filter = AccountFilter.Builder().setEnvironment(Environment.TESTING).build(),
    )

    /**
     * Without setDataPosition(0), the read would start at the end of what was written and find
     * nothing.
     */
    private fun <T : Parcelable> T.throughParcel(): T? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        // The class-loader overload of readParcelable is deprecated on newer APIs but still works.
        @Suppress("DEPRECATION")
        return parcel.readParcelable<T>(javaClass.classLoader).also { parcel.recycle() }
    }

    /**
     * The inner create gives the parent a track id of "parent". Each with call returns a new
     * track.
     */
    private fun signInTrack(): AuthTrack = AuthTrack.create(properties, AuthTrack.create(properties, null).withTrackId("parent"))
        .withLogin("user", false)
        .withPassword("secret")
        .withCountry("ru")
        .withAccountType(AccountType.LITE)
        .withUnsubscribeMailingStatus(UnsubscribeMailingStatus.SHOWED_CHECKED)
        .withAnalyticsFromValue(AnalyticsFromValue("smartlock", LoginScreen.PASSWORD, true, mapOf("k" to "v")))

    @Test
    fun registrationGoesOnWithWhatSignInCollected() {
        val reg = RegTrack.fromAuthTrack(signInTrack(), RegTrack.RegOrigin.TURBO_AUTH_REG)

        assertEquals("user", reg.login)
        assertEquals("secret", reg.password)
        assertEquals("ru", reg.country)
        assertEquals(UnsubscribeMailingStatus.SHOWED_CHECKED, reg.unsubscribeMailingStatus)
        assertEquals(RegTrack.Origin.TURBO_AUTH_REG, reg.mode)
        // Comparing after the round trip checks that the registration track writes and reads every
        // field its equality uses.
        assertEquals(reg, reg.throughParcel())
    }

    @Test
    fun liteTrackKeepsAnEarlierMailingAnswerWhenALaterScreenHidesTheBox() {
        // The track starts with NOT_SHOWED as its mailing status.
        val track = LiteTrack(
            properties, null, null, "user", null, null, null, null, null, false, 0, 0, null,
            UnsubscribeMailingStatus.NOT_SHOWED,
        )
        val answered = track.withUnsubscribeMailing(UnsubscribeMailingStatus.SHOWED_UNCHECKED)
        assertEquals(UnsubscribeMailingStatus.SHOWED_UNCHECKED, answered.unsubscribeMailing)
        // NOT_SHOWED from a later screen leaves the earlier SHOWED_UNCHECKED in place, while a
        // shown answer such as SHOWED_CHECKED replaces it.
        assertEquals(UnsubscribeMailingStatus.SHOWED_UNCHECKED,
            answered.withUnsubscribeMailing(UnsubscribeMailingStatus.NOT_SHOWED).unsubscribeMailing)
        assertEquals(UnsubscribeMailingStatus.SHOWED_CHECKED,
            answered.withUnsubscribeMailing(UnsubscribeMailingStatus.SHOWED_CHECKED).unsubscribeMailing)
    }
}
