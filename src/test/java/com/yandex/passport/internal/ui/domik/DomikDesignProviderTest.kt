/*
 * Checks that the experiments factory picks the redesigned or the legacy layout of each screen
 * from the redesign flag of a fixed ExperimentsState. It also checks the login error's visibility
 * in each: GONE in the redesign and INVISIBLE in the legacy design.
 */
package com.yandex.passport.internal.ui.domik

import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class DomikDesignProviderTest {

    /**
     * The Provider always returns the same state, built from an empty map, the redesign argument
     * and false, so only the redesign argument differs between the two designs.
     */
    private fun design(redesign: Boolean) =
        ExperimentsFactory(Provider { ExperimentsState(emptyMap(), redesign, false) }).get()

    @Test
    fun frozenExperimentsPickTheDesignOfEveryScreen() {
        val redesign = design(true)
        assertEquals(R.layout.passport_fragment_domik_identification_redesign, redesign.identifierLayout)
        assertEquals(R.layout.passport_fragment_domik_authentication_captcha_redesign, redesign.captchaLayout)
        assertEquals(R.layout.passport_fragment_domik_registration_sms_redesign, redesign.registrationSmsLayout)
        assertEquals(View.GONE, redesign.loginErrorVisibility)

        val legacy = design(false)
        assertEquals(R.layout.passport_fragment_domik_identification, legacy.identifierLayout)
        assertEquals(R.layout.passport_fragment_domik_authentication_captcha, legacy.captchaLayout)
        assertEquals(R.layout.passport_fragment_domik_registration_sms, legacy.registrationSmsLayout)
        assertEquals(View.INVISIBLE, legacy.loginErrorVisibility)
    }
}
