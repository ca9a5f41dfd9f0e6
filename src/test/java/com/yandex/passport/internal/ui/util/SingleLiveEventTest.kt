/*
 * Checks that SingleLiveEvent delivers each non-null value to one observer only, once, and never
 * replays it to a later subscriber, while value still reads the latest value.
 */
package com.yandex.passport.internal.ui.util

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * Resumed from the start, so observers are active at once and get values synchronously.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnce() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(Owner(), TypedObserver { first += it })
        event.observe(Owner(), TypedObserver { second += it })

        event.value = "a"
        // A null value is not delivered to any observer.
        event.value = null
        event.value = "b"

        // The lists are joined because either observer may take a given value; only the total
        // delivery is fixed.
        assertEquals(listOf("a", "b"), first + second)
        assertEquals("b", event.value)

        // A screen that subscribes again after the value was handled does not see it a second time.
        val late = mutableListOf<String>()
        event.observe(Owner(), TypedObserver { late += it })
        assertEquals(emptyList<String>(), late)
    }
}
