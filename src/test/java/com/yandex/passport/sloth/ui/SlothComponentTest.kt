/*
 * Builds a component from DefaultSlothUiCallbacks once its dependencies are set, then checks the
 * screen it exposes. It checks that the same screen object comes back on each read and that a
 * WebView sits among the children of the first child of the screen's view. It also checks that a
 * wish sent on the screen is already recorded by the WishConsumer when the next line looks. Every
 * dependency is a minimal local object, so only the component's own wiring decides the outcome.
 */
package com.yandex.passport.sloth.ui

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.yandex.passport.common.WebCaseHandle
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopeImpl
import com.yandex.passport.sloth.ui.dependencies.ActivityAttacher
import com.yandex.passport.sloth.ui.dependencies.OrientationLocker
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.WishConsumer
import com.yandex.passport.sloth.ui.string.ResourceProvider
import com.yandex.passport.sloth.ui.string.StringKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothComponentTest {

    @Test
    fun `the built component lays out one screen with the web view, and its wishes reach the consumer`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wishes = mutableListOf<SlothWish>()
        val builder = DefaultSlothUiCallbacks(null).apply {
            dependencies = SlothDependencies(
                activity,
                object : ResourceProvider {
                    // Every string key and every error code resolve to android.R.string.ok, an id
                    // present on any device, so no text lookup fails while views are built.
                    override fun getStringRes(string: StringKey): Int = android.R.string.ok
                    override fun getErrorStringRes(errorCode: String?): Int = android.R.string.ok
                },
                object : WishConsumer {
                    override fun consume(wish: SlothWish) {
                        // Records each wish in order, which lets the last assertion demand exactly
                        // one BACK and nothing else.
                        wishes += wish
                    }
                },
                object : OrientationLocker {
                    override fun getOrientationLock() = WebCaseHandle {}
                },
                CoroutineScopeImpl(object : CoroutineDispatchers {
                    // All three dispatchers are Unconfined, which starts coroutines in the calling
                    // thread; the test idles no looper and still expects the wish at the consumer
                    // right after send.
                    override val main: CoroutineDispatcher = Dispatchers.Unconfined
                    override val io: CoroutineDispatcher = Dispatchers.Unconfined
                    override val default: CoroutineDispatcher = Dispatchers.Unconfined
                }),
                object : ActivityAttacher {
                    override fun attach(activity: Activity) = Unit
                },
                object : EventSource {
                    // A shared flow that nothing ever emits to, so no network status reaches the
                    // component.
                    override val events: SharedFlow<NetworkStatus> = MutableSharedFlow()
                },
            )
        }
        val component = builder.build()
        val screen = component.screen

        // Reading screen twice must give the same object, so the component builds its screen once
        // and keeps it.
        assertSame(screen, component.screen)
        // The cast assumes the first child of the screen's view is a ViewGroup; any other view
        // fails with ClassCastException, and the WebView is looked for only among that group's
        // direct children.
        val root = screen.provideView().getChildAt(0) as android.view.ViewGroup
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is WebView })

        screen.wishes.send(SlothWish.BACK)
        assertEquals(listOf(SlothWish.BACK), wishes)
    }
}
