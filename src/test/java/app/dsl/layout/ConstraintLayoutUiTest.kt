/*
 * Checks ConstraintLayoutUi. A subclass adds its child views with add and describes their
 * constraints in ConstraintScope. The test checks that those constraints end up as real
 * ConstraintLayout.LayoutParams on the children, and that setupRoot is applied to the root.
 */
package app.dsl.layout

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.dsl.layout.ConstraintScope.Side.BOTTOM
import app.dsl.layout.ConstraintScope.Side.END
import app.dsl.layout.ConstraintScope.Side.START
import app.dsl.layout.ConstraintScope.Side.TOP
import app.slab.SimpleSlab
import app.slab.SlotView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConstraintLayoutUiTest {

  /**
   * The activity is only there to give the UI a context.
   */
  private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

  /** Two rows in the way the bouncer error screen places its rows. */
  private class TwoRows(context: Context) : ConstraintLayoutUi(context) {
    // add puts each view into the root. ctx is the context of the UI.
    val first = TextView(ctx).also { add(it) }
    val second = TextView(ctx).also { add(it) }

    override fun ConstraintScope.constraints() {
      constrain(first) {
        setWidth(ConstraintSet.MATCH_CONSTRAINT)
        setHeight(ConstraintSet.WRAP_CONTENT)
        // Links given 0 point at the parent. The first row spans from the parent's start to its
        // end, and connect gives its top link a margin of 7.
        applyAll(
            connect(link(TOP to TOP, 0), 7),
            link(START to START, 0),
            link(END to END, 0),
        )
      }
      constrain(second) {
        setWidth(40)
        setHeight(ConstraintSet.WRAP_CONTENT)
        applyAll(
            connect(link(TOP to BOTTOM, first), 5),
            link(START to START, first),
        )
      }
    }

    override fun ConstraintLayout.setupRoot() {
      setPadding(3, 3, 3, 3)
    }
  }

  @Test
  fun constraintsBecomeLayoutParamsOfRealChildren() {
    val ui = TwoRows(activity)
    val root = ui.root

    assertSame(root, ui.first.parent)
    assertSame(root, ui.second.parent)
    assertEquals(3, root.paddingTop)

    val first = ui.first.layoutParams as ConstraintLayout.LayoutParams
    // MATCH_CONSTRAINT shows up as a width of 0.
    assertEquals(0, first.width)
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, first.height)
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, first.topToTop)
    assertEquals(7, first.topMargin)
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, first.startToStart)
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, first.endToEnd)

    val second = ui.second.layoutParams as ConstraintLayout.LayoutParams
    assertEquals(40, second.width)
    // Links to a sibling are stored as that view's id, so the first view has to have an id.
    assertEquals(ui.first.id, second.topToBottom)
    assertEquals(5, second.topMargin)
    assertEquals(ui.first.id, second.startToStart)
  }
}
