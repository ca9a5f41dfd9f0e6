/*
 * Drives the sign-in-by-track screen end to end under Robolectric, with the backend served through
 * the test base class. accepted opens the activity for a production TrackId, waits for pending
 * work, and clicks the accept button inside the accept dialog fragment; each test then checks how
 * the screen ends. An unknown track raises an error dialog whose negative button cancels the
 * screen. A track registered for an account stores that account's master token and ends with
 * RESULT_OK.
 */
package com.yandex.passport.internal.ui.authbytrack

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.eldador.PassportScreenTest
import com.eldador.findText
import com.eldador.settle
import com.yandex.passport.R
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The sign-in by a track handed over from elsewhere, in the running app: the user accepts it, the
 * track goes to the stand-in backend, and the screen ends with its result.
 */
class AuthByTrackTest : PassportScreenTest() {

    /** The screen for the track [value], once the user accepted the sign-in. */
    private fun accepted(value: String): AuthByTrackActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AuthByTrackActivity::class.java)
            .putExtra(AuthByTrackActivity.KEY_TRACK_ID, TrackId(value, Environment.PRODUCTION, "Lena"))
        val screen = Robolectric.buildActivity(AuthByTrackActivity::class.java, intent).setup().get()
        // The dialog fragment is looked up only after settle, and the !! fails the test if it is
        // not there.
        settle()
        val accept = screen.supportFragmentManager.findFragmentByTag(AcceptDialogFragment.TAG)!!.requireView()
        accept.findText(screen.getString(R.string.passport_auth_by_track_accept_button))!!.performClick()
        // The second settle lets the track exchange finish before the caller inspects the screen.
        settle()
        return screen
    }

    @Test
    fun aTrackTheBackendRefusesEndsThroughTheErrorDialogsCancel() {
        val screen = accepted("track-8401")

        // The stand-in knows no such track (/1/bundle/auth/forward_by_track/exchange).
        val error = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button of the latest alert dialog is the cancel path; it must finish the
        // screen with RESULT_CANCELED.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun aSignedInTrackStoresItsAccountAndEndsTheScreenWithItsResult() {
        // The account and its track must be registered before the screen exchanges the track.
        passport.backend.addAccount("master-lena", 8402, "Lena")
        passport.backend.addTrack("track-8402", "master-lena")

        val screen = accepted("track-8402")

        // The account is read back by uid 8402 through the process-wide accounts retriever, and
        // its master token must match the one registered.
        val account = DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUid(8402L)
        assertEquals("master-lena", account?.masterToken?.value)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
