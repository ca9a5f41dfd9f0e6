/*
 * Starts the phone binding flow inside DomikActivity for an account saved through the passport
 * component, then checks its first screen. The test waits for the component to exist and saves an
 * account with a master token and user info. It then launches the activity with LoginProperties
 * whose BindPhoneProperties carry the uid and a phone number, with editing off. The expected
 * result is a PhoneNumberFragment in the container showing that number's digits, its input
 * disabled, and the activity still running.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import com.eldador.RidaApplication
import com.yandex.passport.R
import com.yandex.passport.api.Theme
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.domik.DomikActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The phone binding, as the sign-in host starts it for a signed-in account: its phone screen opens
 * with the number the caller gave, locked when the caller does not let it be changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class BindPhoneStartTest {

    @Test
    fun theBindingOpensOnTheGivenNumberOfTheSignedInAccount() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        // Only reads pushAck and discards it; the next line waits up to 60 seconds for
        // DependencyContainer.initialized and fails with its message on timeout.
        app.getComponent().pushAck
        assertTrue("the passport component was never built", DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
        AccountManager.get(app)
        val uid = Uid.create(Environment.PRODUCTION, 4242L)
        // The account is saved with the source "test" before the activity starts, under the same
        // uid the properties name below.
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(
            AuthAccount(
                "binder", uid, MasterToken("token-4242"),
                UserInfo.deserialize("""{"uid":4242,"display_name":"binder","primary_alias_type":1,"avatar_url":"a"}""", null, 0L),
                Stash(emptyMap()),
            ),
            "test",
        )

        // The uid appears both as LoginProperties.uid and inside BindPhoneProperties, and both
        // match the saved account.
        val properties = LoginProperties(
            filter = AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build(),
            uid = uid,
            bindPhoneProperties = BindPhoneProperties(Theme.FOLLOW_SYSTEM, uid, "+79001234567", false, null),
        )
        val intent = Intent(app, DomikActivity::class.java).putExtras(properties.toBundle())
        val activity = Robolectric.buildActivity(DomikActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as PhoneNumberFragment
        // Only '+' and digits are kept before comparing, so any spacing or separators the input
        // adds do not affect the check.
        assertEquals("+79001234567", screen.phoneNumberInput.text.toString().filter { it == '+' || it.isDigit() })
        assertFalse(screen.phoneNumberInput.isEnabled)
        assertFalse(activity.isFinishing)
    }
}
