/*
 * Checks that the experiments holder made by ExperimentsFactory reads the application's
 * "experiments" preferences. The test writes a value there first, then builds the holder through
 * the factory with a real clock and a filter. It reads the value back both directly and as a
 * prefixed map. Robolectric supplies the application context, so the preferences live in its
 * sandbox.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.flags.experiments.ExperimentsExcluder
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExperimentsFactoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The holder the component builds reads the experiments stored in the application's private
     * "experiments" preferences, so values fetched earlier are seen after a restart.
     */
    @Test
    fun holderReadsTheExperimentsPreferences() {
        // commit() writes synchronously, so both entries are stored before the factory builds the
        // holder that reads them.
        context.getSharedPreferences("experiments", Context.MODE_PRIVATE).edit()
            .putString("new_design", "on").putLong(ExperimentsHolder.LAST_UPDATED_TIME, 5L).commit()

        val holder = ExperimentsFactory(
            DiModuleBase(),
            Provider { context },
            Provider { Clock() },
            Provider { ExperimentsFilter(ExperimentsExcluder(1, context.packageName)) },
        ).get() as ExperimentsHolder

        assertEquals("on", holder.get("new_design"))
        // asMap puts the given prefix before each key, so "new_design" comes back as
        // "exp_new_design". The map the test expects holds no LAST_UPDATED_TIME entry, so that
        // stored timestamp is left out.
        assertEquals(mapOf("exp_new_design" to "on"), holder.asMap("exp_", null))
    }
}
