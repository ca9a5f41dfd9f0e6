/*
 * Checks BaseBottomSheetDialog hosted in a FragmentActivity. Once shown, its bottom sheet behavior
 * is expanded, and setting the state to hidden removes the dialog fragment. SheetDialog supplies a
 * plain FrameLayout at least 400 pixels tall as content.
 */
package com.yandex.passport.internal.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBottomSheetDialogTest {

    class SheetDialog : BaseBottomSheetDialog() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { minimumHeight = 400 }
    }

    @Test
    fun shownSheetIsExpandedAndSwipingItAwayDismisses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val host = controller.get()
        // The Material Components theme is applied after create but before the activity is shown,
        // since Material bottom sheets need a Material theme.
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        controller.start().resume().visible()

        val dialog = SheetDialog()
        dialog.show(host.supportFragmentManager, "sheet")
        // Idling the main looper runs the pending fragment transaction, so the dialog is added and
        // laid out before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val behavior = checkNotNull(dialog.getBottomSheetBehavior())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertTrue(dialog.isAdded)

        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Idling again lets the hide finish dismissing, after which the fragment is no longer
        // added.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
