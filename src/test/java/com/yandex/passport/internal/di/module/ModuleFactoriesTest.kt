/*
 * Checks that ContextDataStoreFactory hands back one DataStore object however many factory
 * instances are made and however often get() is called. Every provider returns the Robolectric
 * application as the context.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.internal.database.PassportDatabase
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModuleFactoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val contextProvider = Provider { context }

    /** DataStore allows one instance per file in a process; every factory and call must share it. */
    @Test
    fun dataStoreIsOnePerProcess() {
        val first = ContextDataStoreFactory(contextProvider).get()
        // A fresh factory is used each time, which shows the single instance is held outside any
        // one factory object rather than cached per factory.
        assertSame(first, ContextDataStoreFactory(contextProvider).get())
        assertSame(first, ContextDataStoreFactory(contextProvider).get())
    }
}
