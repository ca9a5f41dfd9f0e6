/*
 * Checks that UnsubscribeMailingStatus.from reads the box's visibility before its check state.
 */
package com.yandex.passport.internal.ui.domik

import android.view.View
import android.widget.CheckBox
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnsubscribeMailingStatusTest {

    @Test
    fun statusFollowsVisibilityThenCheck() {
        val box = CheckBox(RuntimeEnvironment.getApplication())
        box.isChecked = true
        // A checked box that is GONE still yields NOT_SHOWED; only a visible box reports checked
        // or unchecked.
        box.visibility = View.GONE
        assertEquals(UnsubscribeMailingStatus.NOT_SHOWED, UnsubscribeMailingStatus.from(box))
        box.visibility = View.VISIBLE
        assertEquals(UnsubscribeMailingStatus.SHOWED_CHECKED, UnsubscribeMailingStatus.from(box))
        box.isChecked = false
        assertEquals(UnsubscribeMailingStatus.SHOWED_UNCHECKED, UnsubscribeMailingStatus.from(box))
    }
}
