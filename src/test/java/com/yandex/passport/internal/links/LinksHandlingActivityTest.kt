package com.yandex.passport.internal.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.eldador.PassportScreenTest
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The browser's account link (/am/pssp/browser/account), routed in the running app: the page it
 * names opens in sloth for the account the user picks.
 */
class LinksHandlingActivityTest : PassportScreenTest() {

    private fun openLink(link: String): LinksHandlingActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = GlobalRouterActivity.createIntent(app, RoadSign.LINK, bundleOf("URI" to Uri.parse(link)))
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup().get()
        settle()
        val screen = Robolectric.buildActivity(LinksHandlingActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        settle()
        return screen
    }

    @Test
    fun theLinksPageOpensForThePickedAccount() {
        val uid = passport.storeAccount(8601, "master-kim", "Kim")
        val page = "https://passport.yandex.ru/am/pssp/card"
        val screen = openLink("https://passport.yandex.ru/am/pssp/browser/account?url=${Uri.encode(page)}&BrowserName=Firefox")

        val choice = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BouncerActivity::class.java.name, choice.intent.component?.className)
        val picked = Intent().putExtra("passport-login-result-environment", uid.environment.integer)
            .putExtra("passport-login-result-uid", uid.value).putExtra("passport-login-action", 0)
        shadowOf(screen).receiveResult(choice.intent, Activity.RESULT_OK, picked)

        val sloth = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(StandaloneSlothActivity::class.java.name, sloth.component?.className)
        val params = sloth.extras!!.getParcelable<SlothParams>(SlothParams.KEY)!!
        assertEquals(SlothParams2.AuthQrWithoutQrParams(CommonUrl(page), uid), params.variant)
    }

    @Test
    fun aLinkThatNamesNoPageClosesTheScreen() {
        val screen = openLink("https://passport.yandex.ru/am/pssp/browser/account")

        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
