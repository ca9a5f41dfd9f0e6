/*
 * Checks which of a track's offered methods ValidAuthMethods keeps, depending on the flags and on
 * the track's lite settings and account type. flags builds a resolver chain from experiment
 * preferences and overrides, with the named keys switched on through the overrides. The track
 * helper sets the offered methods, whether lite registration is allowed, and the account type.
 */
package com.yandex.passport.internal.ui.domik

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.yandex.passport.common.Clock
import com.yandex.passport.common.util.ApplicationContextHolder
import com.yandex.passport.internal.flags.ExperimentsFlagResolver
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.NullFlagResolver
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.network.response.SocialProvider
import com.yandex.passport.internal.properties.LoginProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidAuthMethodsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any resolver is built, since the holder and overrides are created from the
        // same context.
        ApplicationContextHolder.applicationContext = context
    }

    /**
     * Each named key is written as "1" into the overrides' preferences, and commit stores it
     * before the chain is built.
     */
    private fun flags(vararg on: String): FlagResolverChain {
        val overrides = ExperimentsOverrides(context)
        overrides.preferences.edit().apply { on.forEach { putString(it, "1") } }.commit()
        // The holder reads the "experiments" preferences file; the overrides come second in the
        // chain and the null resolver last.
        val holder = ExperimentsHolder(Clock(), context.getSharedPreferences("experiments", Context.MODE_PRIVATE))
        return FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), NullFlagResolver())
    }

    private fun track(methods: List<SocialProvider>, liteAllowed: Boolean, type: AccountType? = null) =
        AuthTrack(LoginProperties.Builder().build(), authMethods = methods, liteRegistrationAllowed = liteAllowed, accountType = type)

    /**
     * Four offered methods; the tests expect magic link and SMS code to depend on flags or the
     * track, while password and the social provider always remain.
     */
    private val offered = listOf(SocialProvider.PASSWORD, SocialProvider.MAGIC_LINK, SocialProvider.SMS_CODE, SocialProvider.SOCIAL_GOOGLE)

    @Test
    fun `magic link and sms code are offered only when their flags or the track allow them`() {
        // With no flags and no account type, magic link and SMS code are dropped. That leaves 2
        // methods, password and Google, and Google is returned as the social provider.
        val none = ValidAuthMethods(track(offered, liteAllowed = true), flags())
        assertFalse(none.contains(SocialProvider.MAGIC_LINK))
        assertFalse(none.contains(SocialProvider.SMS_CODE))
        assertEquals(2, none.count)
        assertEquals(SocialProvider.SOCIAL_GOOGLE, none.socialProvider())

        // A LITE account type enables magic link, but only while lite registration is also
        // allowed, as the next line checks.
        val lite = ValidAuthMethods(track(offered, liteAllowed = true, type = AccountType.LITE), flags())
        assertTrue(lite.contains(SocialProvider.MAGIC_LINK))
        assertFalse(ValidAuthMethods(track(offered, liteAllowed = false, type = AccountType.LITE), flags()).contains(SocialProvider.MAGIC_LINK))

        val flagged = ValidAuthMethods(
            track(offered, liteAllowed = true),
            flags(PassportFlags.turnMagiclinkForAll.key, PassportFlags.turnAuthBySmsCodeOn.key),
        )
        // With both flags on, all 4 offered methods are kept.
        assertEquals(4, flagged.count)
    }

    @Test
    fun `an sms code that is the only way in is always offered`() {
        // SMS code is kept without its flag when it is the only method offered, and with no social
        // method offered, socialProvider returns null.
        val only = ValidAuthMethods(track(listOf(SocialProvider.SMS_CODE), liteAllowed = false), flags())
        assertTrue(only.contains(SocialProvider.SMS_CODE))
        assertEquals(null, only.socialProvider())
    }
}
