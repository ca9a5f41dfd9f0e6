package com.yandex.passport.sloth.data

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import com.yandex.passport.common.account.AccountData
import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.properties.TestProperties
import com.yandex.passport.common.url.CommonUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothParamsParcelTest {

    private class TestUid(override val accountEnvironment: AccountData, override val value: Long) : AccountType

    @Test
    fun paramsSurviveTheIntentBundle() {
        val params = SlothParams(
            variant = SlothParams2.AccountUpgradeParams(
                CommonUrl("https://passport.example/upgrade?track=1"),
                TestUid(AccountData.TEAM_TESTING, 42L),
                SlothTheme.DARK
            ),
            environment = AccountData.TESTING,
            properties = TestProperties(ignoreBackToNativeFallback = true, testId = "t")
        )

        val parcel = Parcel.obtain()
        params.toBundle().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val bundle = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = SlothParams::class.java.classLoader }
        parcel.recycle()

        @Suppress("DEPRECATION")
        val restored = bundle.getParcelable<SlothParams>(SlothParams.KEY)!!
        val variant = restored.variant as SlothParams2.AccountUpgradeParams
        assertEquals("https://passport.example/upgrade?track=1", variant.url.urlString)
        assertEquals(AccountData.TEAM_TESTING, variant.uid.accountEnvironment)
        assertEquals(42L, variant.uid.value)
        assertEquals(SlothTheme.DARK, variant.theme)
        assertEquals(AccountData.TESTING, restored.environment)
        assertEquals(null, restored.account)
        assertEquals("t", restored.properties.testId)
    }
}
