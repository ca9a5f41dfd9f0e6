package app.bootstrap

import android.app.Application
import android.os.Looper
import app.flags.FlagAccessorHolder
import app.flags.FlagFactory
import app.flags.FlagRegistry
import app.flags.FlagValueReader
import app.flags.FlagsResponseHandler
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import payment.model.PaymentEnvironment

/**
 * The payment SDK's services component, built by SdkHolder, loads the SDK's flags: the pending
 * flags file becomes the active one, and the logs of the configurations that set a registered
 * flag go to the analytics environment, while those of unregistered flags don't; a logged read of
 * a flag then sends its configuration's logs as exposed ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkHolderFlagsTest {

    @Test
    fun pendingFlagsAreActivatedAndOnlyRegisteredFlagsLogsAreExposed() {
        val app = RuntimeEnvironment.getApplication()
        FlagRegistry.DEFAULT.register(FlagFactory.createFlag("sdk.card.scanner", false))
        val dir = File(app.filesDir, "xmail_flags").apply { mkdirs() }
        File(dir, "pending_flags.json").writeText(
            """{"configurations":[
              {"source":"experiment","name":"scanner","logs":{"test_ids":"42"},"flags":{"sdk.card.scanner":true}},
              {"source":"experiment","name":"other","logs":{"other_ids":"7"},"flags":{"not.registered":true}}],
             "logs":{}}""",
        )

        val component = SdkHolder(app, PaymentEnvironment.TESTING).component.value
        val flags = component.mapFactory
        var done = false
        var error: Throwable? = null
        component.setFactory.configurations.then(FlagsResponseHandler(flags))
            .subscribe({ done = true }, { error = it })
        for (i in 0 until 200) {
            if (done || error != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertNull(error)
        assertTrue(done)
        assertTrue(File(dir, "activated_flags.json").exists())
        assertFalse(File(dir, "pending_flags.json").exists())
        // The logs of the registered flag's configuration reach the analytics environment as
        // known ones; those of the unregistered flag don't.
        val environment = ShadowLog.getLogsForTag("YandexMetricaInternal").map { it.msg }
            .filter { it.contains(" environment ") }
        assertTrue(environment.toString(), environment.any { it.contains("known.test_ids=") && it.contains("42") })
        assertFalse(environment.toString(), environment.any { it.contains("other_ids") })
        // Flag.get now reads through the SDK's flags.
        assertSame(flags, FlagAccessorHolder.accessor)
    }

    @Test
    fun aLoggedReadSendsTheLogsOfTheFlagsConfigurationAsExposed() {
        pendingFlagsAreActivatedAndOnlyRegisteredFlagsLogsAreExposed()
        FlagRegistry.DEFAULT.flags.getValue("sdk.card.scanner").get()
        val environment = ShadowLog.getLogsForTag("YandexMetricaInternal").map { it.msg }
        assertTrue(environment.toString(), environment.any { it.contains(" environment test_ids=") && it.contains("42") })
    }

    @After
    fun restoreGlobalFlags() {
        FlagRegistry.DEFAULT.flags.remove("sdk.card.scanner")
        FlagAccessorHolder.accessor = FlagValueReader()
    }
}
