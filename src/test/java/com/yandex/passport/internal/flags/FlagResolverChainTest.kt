/*
 * Builds a FlagResolverChain over a real ExperimentsHolder and ExperimentsOverrides, both backed
 * by Robolectric preferences. It checks which source wins. Fetched experiments set a flag, local
 * overrides beat them, and enable or disable feature lists flip boolean flags. The last test runs
 * ReportingFeature on the same chain, where the overall reporting flag gates each kind of report.
 */
package com.yandex.passport.internal.flags

import android.app.Application
import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.util.ApplicationContextHolder
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagResolverChainTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The holder is built over this file, so writes here act as fetched experiments.
     */
    private val experiments = context.getSharedPreferences("experiments", Context.MODE_PRIVATE)
    /**
     * Writes to this file change what the chain resolves, so it is the local override store read
     * through ExperimentsOverrides.
     */
    private val overridden = context.getSharedPreferences("experiments_overrides", Context.MODE_PRIVATE)
    private lateinit var chain: FlagResolverChain

    @Before
    fun setUp() {
        ApplicationContextHolder.applicationContext = context
        val holder = ExperimentsHolder(Clock(), experiments)
        val overrides = ExperimentsOverrides(context)
        chain = FlagResolverChain(holder, overrides, FeatureFlagResolver(), ExperimentsFlagResolver(holder, overrides), NullFlagResolver())
    }

    @Test
    fun localOverrideWinsOverTheFetchedExperiment() {
        // With both preference files empty, turnSsoOff resolves to false.
        assertFalse(chain.resolve(PassportFlags.turnSsoOff))

        experiments.edit().putString("turn_sso_off", "1").commit()
        // A fetched "1" turns the flag on.
        assertTrue(chain.resolve(PassportFlags.turnSsoOff))

        overridden.edit().putString("turn_sso_off", "0").commit()
        // The override "0" turns the flag off again even though the fetched "1" is still stored.
        assertFalse(chain.resolve(PassportFlags.turnSsoOff))
    }

    @Test
    fun featureListsSwitchBooleanFlagsAndEnablingWins() {
        experiments.edit().putString("disable_features", "[\"social_registration\",\"turn_sso_off\"]").commit()
        overridden.edit().putString("enable_features", "[\"turn_sso_off\"]").commit()

        // socialRegistration is off because the fetched disable list names it.
        assertFalse(chain.resolve(PassportFlags.socialRegistration))
        // turnSsoOff is in both the fetched disable list and the override enable list, and it
        // resolves true, so enabling wins.
        assertTrue(chain.resolve(PassportFlags.turnSsoOff))
    }

    @Test
    fun eachKindOfReportIsOffWhileReportingIsOff() {
        val feature = ReportingFeature(chain)
        // With nothing stored, push reporting is on.
        assertTrue(feature.pushReporting)

        experiments.edit().putString("reporting_push", "0").commit()
        assertTrue(feature.isEnabled())
        // Turning only reporting_push off leaves reporting on as a whole.
        assertFalse(feature.pushReporting)

        experiments.edit().putString("reporting_push", "1").putString("reporting", "0").commit()
        assertFalse(feature.isEnabled())
        // With reporting off, pushReporting is false even though reporting_push is "1".
        assertFalse(feature.pushReporting)
    }
}
