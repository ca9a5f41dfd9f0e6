package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.R
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Auth SDK's consent screen, opened through the router for a stored account: accept goes on
 * with the authorization, decline hands the caller a cancelled result.
 */
class AuthSdkConsentTest : PassportScreenTest() {

    private fun openConsent(uidValue: Long, token: String): Pair<AuthSdkActivity, PermissionsFragment> {
        val uid = passport.storeAccount(uidValue, token, "Ivan")
        val request = AuthRequestData("client-1", "token", listOf("login:info"), LoginProperties.Builder().apply { this.uid = uid }.build())
        val app = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(
            GlobalRouterActivity::class.java,
            GlobalRouterActivity.createIntent(app, RoadSign.AUTH_SDK, bundleOf(AuthSdkActivity.KEY_PROPERTIES to request))
        ).setup().get()
        settle()
        val screen = Robolectric.buildActivity(AuthSdkActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        settle()
        return screen to screen.supportFragmentManager.fragments.single() as PermissionsFragment
    }

    @Test
    fun acceptGoesOnWithTheAuthorizationInsteadOfOpeningTheSignIn() {
        val (screen, consent) = openConsent(8201, "master-ivan")
        val presenter = consent.viewModel
        // The stand-in can't answer the consent request (/1/bundle/oauth/authorize/submit/) yet, so
        // the screen asked the account to sign in again; its answer for the account is played into
        // the screen instead.
        assertEquals(GlobalRouterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        val account = DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUid(8201L)!!
        val scopes = listOf(PermissionsResult.ScopeItem("Login", listOf(PermissionsResult.PermissionItem("Your name"))))
        presenter.stateLiveData.value = AuthSdkPresenter.ResultState(PermissionsResult("client-1", "Test app", null, false, emptyList(), scopes), account)
        settle()

        consent.requireView().findViewById<View>(R.id.button_accept).performClick()
        settle()

        assertNull("accept opened another screen", shadowOf(screen).nextStartedActivity)
        assertTrue("accept ran ${presenter.currentState}", presenter.currentState is NetworkAuthStep)
    }

    @Test
    fun declineEndsTheScreenCancelled() {
        val (screen, consent) = openConsent(8202, "master-petr")

        consent.requireView().findViewById<View>(R.id.button_decline).performClick()
        settle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
