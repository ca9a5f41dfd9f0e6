/*
 * Checks how SlotHolder places slabs through a SlotView. A slab set while the slot has no parent
 * waits, and its view takes the slot's position once the slot is attached. Each later slab
 * replaces the current view in place. A holder built from chained slot.insert calls reports the
 * last inserted view. ViewUi wraps a plain view as the Ui that SimpleSlab takes.
 */
package app.slab

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.dsl.layout.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SlotHolderTest {

    private class ViewUi(override val view: View) : Ui<View>

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }

    @Test
    fun slabWaitsForAParentlessSlotToBeAttachedAndLaterSlabsReplaceIt() {
        val slot = SlotView(activity)
        val holder = SlotHolder(slot)
        val first = View(activity)
        val second = View(activity)

        holder.setSlab(SimpleSlab(ViewUi(first)))
        // The slot is not attached anywhere yet, so the slab's view gets no parent.
        assertEquals(null, first.parent)

        container.addView(slot)
        // After the slot is attached, the slab's view sits at index 0, where the slot was added.
        assertSame(first, container.getChildAt(0))
        assertSame(first, holder.view)

        holder.setSlab(SimpleSlab(ViewUi(second)))
        // The replacement removes the first view rather than adding a second one beside it.
        assertEquals(1, container.childCount)
        assertSame(second, container.getChildAt(0))
        assertSame(second, holder.view)
    }

    @Test
    fun aHolderTakesASlotThatAlreadyHoldsASlab() {
        val slot = SlotView(activity).also { container.addView(it) }
        val second = View(activity)
        // Each insert returns something that accepts another insert; the second slab's view ends
        // up as the current one.
        val inserted = slot.insert(SimpleSlab(ViewUi(View(activity)))).insert(SimpleSlab(ViewUi(second)))
        val holder = SlotHolder(inserted)
        assertSame(second, holder.view)

        val third = View(activity)
        holder.setSlab(SimpleSlab(ViewUi(third)))
        // Replacing through the holder puts the new view at index 0 of the container.
        assertSame(third, container.getChildAt(0))
        assertSame(third, holder.view)
    }
}
