/*
 * Runs the logout sheet end to end under Robolectric and checks what each choice does to the
 * stored account, its tokens and the backend. The logout helper starts the router with the
 * contract's intent and takes the sheet the router starts. It clicks the row showing the chosen
 * text and builds the logout screen from the intent the sheet started for a result. It then hands
 * that screen's result back to the sheet and parses the sheet's own result through the contract.
 * settle is called after each activity is built and after the click.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.database.DatabaseUtils
import android.view.View
import app.passport.account.getToken
import app.passport.account.logoutContract
import com.eldador.PassportScreenTest
import com.eldador.RidaApplication
import com.eldador.findText
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.R
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The logout sheet, opened with the intent of the API's logout contract in the running app: the
 * chosen logout runs as the challenged logout screen against the stand-in backend (its risk check
 * allowing it), and the contract reads the sheet's result.
 */
class LogoutSheetTest : PassportScreenTest() {

    /**
     * The cast holds only while the test application is a RidaApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /** Opens the sheet for [uid], picks the row that reads [choice] (none: nothing offered) and returns the caller's result. */
    private fun logout(uid: Uid, choice: Int?): AuthResult {
        val contract = app.getComponent().pushAck.passportApi.logoutContract
        val intent = contract.createIntent(app, LogoutProperties.LogoutPropertiesBuilder().apply { this.uid = uid; isPhonish = true })
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup().get()
        settle()
        val sheet = Robolectric.buildActivity(LogoutBottomsheetActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        settle()
        if (choice != null) {
            // The row is taken as the parent of the view that shows the choice's text, and the
            // click goes to the row.
            val row = sheet.window.decorView.findText(sheet.getString(choice))?.parent as View?
            assertNotNull("the sheet offers no ${sheet.getString(choice)}", row)
            row!!.performClick()
            settle()
            // The sheet starts the logout screen for a result. The test builds that screen by hand
            // from the intent, then feeds its result code and intent back to the sheet with
            // receiveResult.
            val started = shadowOf(sheet).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(LogoutActivity::class.java, started.intent).setup().get()
            settle()
            // The screen must have finished on its own after settling, so the result it hands back
            // is final.
            assertTrue(screen.isFinishing)
            shadowOf(sheet).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
        // With or without a choice, the sheet must have finished before its result is parsed.
        assertTrue(sheet.isFinishing)
        return contract.parseResult(shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
    }

    @Test
    fun thisAppLogoutSignsOutHereAndKeepsTheAccountForOtherApps() {
        val uid = passport.storeAccount(8101, "master-lena", "Lena")
        val global = DependencyContainer.getPassportProcessGlobalComponent()
        // Making this uid the current account lets the test see this-app logout clear it.
        global.getPreferenceStorage().uid = uid
        // The app's client token, as its own token request stores it.
        assertEquals("client-master-lena", app.getComponent().pushAck.passportApi.getToken(uid))
        // Counts the rows of the SDK database's tokens table whose uid column holds the serialized
        // uid.
        val clientTokens = { DatabaseUtils.queryNumEntries(global.getDatabaseHelper().readableDatabase, "tokens", "uid = ?", arrayOf(uid.serialize())) }
        assertEquals(1L, clientTokens())

        // This-app logout must clear the current account and the stored client token, while
        // keeping the account on the device and leaving its master token unrevoked.
        assertEquals(AuthResult.Success, logout(uid, R.string.passport_logout_this_app))
        assertNull(global.getCurrentAccountManager().currentAccount)
        assertEquals(0L, clientTokens())
        assertNotNull(global.getAccountsRetriever().retrieve().findByUserId(uid))
        assertFalse(passport.backend.revokedTokens().contains("master-lena"))
    }

    @Test
    fun allAppsLogoutRevokesTheMasterTokenAndRemovesTheAccount() {
        val uid = passport.storeAccount(8102, "master-olga", "Olga")

        // All-apps logout must revoke the master token at the backend and remove the account from
        // the device.
        assertEquals(AuthResult.Success, logout(uid, R.string.passport_logout_yandex_apps))
        assertTrue(passport.backend.revokedTokens().contains("master-olga"))
        assertNull(DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(uid))
    }

    @Test
    fun anAccountNotOnTheDeviceEndsTheSheetCancelled() {
        // Uid 8199 was never stored, so no row is picked and the sheet is expected to finish with
        // a cancelled result.
        assertEquals(AuthResult.Cancelled, logout(Uid.create(Environment.PRODUCTION, 8199), null))
    }
}
