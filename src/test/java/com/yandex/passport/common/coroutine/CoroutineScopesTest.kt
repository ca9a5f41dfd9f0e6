/*
 * Tests how CoroutineScopeImpl hands out scopes. One test ties work to a ComponentActivity's
 * lifecycle and checks that a plain Activity gets a scope that outlives it. The other checks that
 * a failure in the io scope does not cancel a job in the main scope.
 */
package com.yandex.passport.common.coroutine

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoroutineScopesTest {

    /**
     * Every dispatcher is Unconfined, so each launch body starts at once on the test thread. Jobs
     * are already suspended in awaitCancellation when the assertions run.
     */
    private val scopes = CoroutineScopeImpl(object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    })

    @Test
    fun `work in an activity's scope ends with the activity, other activities fall back to the process scope`() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val tied = scopes.getScope(controller.get()).launch { awaitCancellation() }
        // A plain Activity is not a ComponentActivity and is never destroyed here, so its job must
        // stay active.
        val plain = scopes.getScope(Robolectric.buildActivity(Activity::class.java).setup().get())
            .launch(Dispatchers.Unconfined) { awaitCancellation() }

        controller.destroy()

        assertTrue(tied.isCancelled)
        assertFalse(plain.isCancelled)
        // Cancelled by hand, since its scope outlives the test.
        plain.cancel()
    }

    @Test
    fun `a failed job in the io scope leaves the main scope's jobs running`() {
        // Per the test's name, false selects the main scope and true the io scope.
        val main = scopes.getScope(false).launch { awaitCancellation() }

        // The empty handler absorbs the error so it does not reach the thread's uncaught handler,
        // while the io job itself still fails.
        scopes.getScope(true).launch(CoroutineExceptionHandler { _, _ -> }) { error("failed") }

        assertFalse(main.isCancelled)
        main.cancel()
    }
}
