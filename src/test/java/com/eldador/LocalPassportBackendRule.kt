package com.eldador

import android.accounts.AccountManager
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.standin.LocalPassportBackend
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The passport component of the running app on the stand-in passport backend (stubs/): the class
 * rule starts the backend, which sets the app's passport backend setting; before each test the
 * component is built again from the app's passport settings, as the app's start builds it (the
 * component is static, so one built by an earlier test class would still name the real host), and
 * the earlier one is put back after it.
 */
class LocalPassportBackendRule : ExternalResource() {

    lateinit var backend: LocalPassportBackend
        private set

    override fun before() {
        backend = LocalPassportBackend.start()
    }

    override fun after() {
        backend.stop()
    }

    /** The per-test part: use it as a @get:Rule beside this class rule. */
    val component = object : ExternalResource() {
        private var kept: PassportProcessGlobalComponent? = null

        override fun before() {
            val app = RuntimeEnvironment.getApplication() as RidaApplication
            app.getComponent().pushAck
            assertTrue(DependencyContainer.initialized.await(60, TimeUnit.SECONDS))
            AccountManager.get(app)
            kept = DependencyContainer.component
            DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder().setApplicationContext(app)
                .setIReporterInternal(DependencyContainer.reporter).setProperties(app.createPassportProperties()).build()
        }

        override fun after() {
            DependencyContainer.component = kept
        }
    }
}
