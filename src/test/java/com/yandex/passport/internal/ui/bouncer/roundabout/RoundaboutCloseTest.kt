package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.yandex.passport.R
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.LoginRouterActivity
import com.yandex.passport.internal.ui.router.appLoginIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account chooser of the app's login, on the stand-in passport backend. */
class RoundaboutCloseTest : PassportScreenTest() {

    private fun find(view: View, label: String): View? = if (view.contentDescription?.startsWith(label) == true) {
        view
    } else {
        (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, label) }
    }

    @Test
    fun theCloseButtonEndsTheSignInCancelled() {
        passport.backend.addAccount("master-5353", 5353, "Fay")
        val userInfo = UserInfo.deserialize("""{"uid":5353,"display_name":"Fay","primary_alias_type":1,"avatar_url":"a","partitions":["primary"]}""", null, 0L)
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(
            AuthAccount("Fay", Uid.create(Environment.PRODUCTION, 5353), MasterToken("master-5353"), userInfo, Stash(emptyMap())), "test"
        )
        val globalRouter = Robolectric.buildActivity(GlobalRouterActivity::class.java, appLoginIntent()).setup().get()
        settle()
        val loginRouter = Robolectric.buildActivity(LoginRouterActivity::class.java, shadowOf(globalRouter).nextStartedActivity).setup().get()
        settle()
        val chooser = Robolectric.buildActivity(BouncerActivity::class.java, shadowOf(loginRouter).nextStartedActivity).setup().get()
        settle()
        val close = RuntimeEnvironment.getApplication().getString(R.string.passport_roundabout_close_button_description)

        checkNotNull(find(chooser.window.decorView, close)) { "the chooser shows no close button" }.performClick()
        settle()

        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).resultCode)
    }
}
