/*
 * Checks that the progress slab's retry button follows the canCancel flag of the loading state,
 * and that a click on it is sent as a Retry wish. A real activity from Robolectric backs both the
 * view and the wish source. Wishes are collected on the activity's lifecycle scope, and the main
 * looper is idled so that the collector runs before the bind and again after the click.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadingSlabTest {

    @Test
    fun retryButtonFollowsCanCancelAndAsksForRetry() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val wishSource = BouncerWishSource(activity)
        val ui = LoadingView(activity)
        val slab = ProgressLoadingSlab(ui, wishSource)
        val wishes = mutableListOf<BouncerAction2>()
        activity.lifecycleScope.launch { wishSource.getWishes().collect { wishes += it } }
        // Runs the launched collector on the main looper so it is already listening before the
        // slab is bound and clicked.
        shadowOf(Looper.getMainLooper()).idle()

        // runBlocking works here because the bind is expected to finish at once; the button's
        // visibility is read right after.
        runBlocking { slab.performBind(BouncerUiState.Loading(canCancel = false)) }
        assertEquals(View.GONE, ui.button.visibility)

        runBlocking { slab.performBind(BouncerUiState.Loading(canCancel = true)) }
        assertEquals(View.VISIBLE, ui.button.visibility)

        ui.button.performClick()
        // The click's wish reaches the list only once the main looper runs the collector, so the
        // looper is idled before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<BouncerAction2>(BouncerAction2.Retry), wishes)
    }
}
