/*
 * Checks AndroidLocaleProvider under a French device configuration. With a forced locale in
 * PassportProperties, it replaces both the UI language and the default locale. Without one, the UI
 * language follows the device and the default is English.
 */
package com.yandex.passport.internal.ui.lang

import android.app.Application
import com.yandex.passport.internal.helper.LocaleContextHelper
import com.yandex.passport.internal.properties.PassportProperties
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr-rFR")
class AndroidLocaleProviderTest {

    /**
     * Builds a provider whose PassportProperties differ only in forcedLocale; the other
     * constructor arguments are empty maps, nulls and a fresh OkHttp builder.
     */
    private fun provider(forcedLocale: Locale?) = AndroidLocaleProvider(
        RuntimeEnvironment.getApplication(),
        LocaleContextHelper(
            PassportProperties(
                emptyMap(), emptyMap(), null, null, null, null, OkHttpClient.Builder(),
                forcedLocale = forcedLocale,
            )
        )
    )

    @Test
    fun aForcedLocaleWinsOverTheSystemAndTheBundledOnes() {
        val turkish = Locale("tr")

        assertEquals(turkish, provider(turkish).getUiLanguage())
        assertEquals(turkish, provider(turkish).getDefaultLocale())
    }

    @Test
    fun withoutAForcedLocaleTheUiFollowsTheSystemAndTheDefaultTheBundledLanguage() {
        val provider = provider(null)

        assertTrue(provider.getUiLanguage().language.startsWith("fr"))
        assertEquals("en", provider.getDefaultLocale().language)
    }
}
