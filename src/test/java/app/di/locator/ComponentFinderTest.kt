/*
 * Checks ComponentFinder.find, which searches upward from a fragment for an object of the
 * requested type. It tries parent fragments first, then the activity, then the application, and
 * throws IllegalArgumentException when none of them matches.
 */
package app.di.locator

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentFinderTest {

    interface Marker

    class MarkedFragment : Fragment(), Marker

    class MarkedActivity : FragmentActivity(), Marker

    /**
     * The activity goes through its full setup, and parent and child are added with commitNow, so
     * the whole hierarchy exists before find runs.
     */
    private fun <A : FragmentActivity> nested(activityClass: Class<A>, parent: Fragment, child: Fragment): Fragment {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        parent.childFragmentManager.beginTransaction().add(child, "child").commitNow()
        return child
    }

    @Test
    fun theNearestParentFragmentWinsOverTheActivity() {
        val parent = MarkedFragment()
        val child = nested(MarkedActivity::class.java, parent, MarkedFragment())

        // The child is itself a MarkedFragment, but its parent is returned, so the search starts
        // above the fragment it is given.
        assertSame(parent, ComponentFinder.find(Marker::class.java, child))
    }

    @Test
    fun withoutAMarkedFragmentTheActivityThenTheApplicationIsTaken() {
        val child = nested(MarkedActivity::class.java, Fragment(), Fragment())
        assertSame(child.activity, ComponentFinder.find(Marker::class.java, child))

        val plain = nested(FragmentActivity::class.java, Fragment(), Fragment())
        // Neither the fragments nor the plain FragmentActivity is an Application, so the search
        // reaches the application.
        assertSame(plain.activity!!.application, ComponentFinder.find(Application::class.java, plain))
    }

    @Test(expected = IllegalArgumentException::class)
    fun nothingMarkedThrows() {
        // Nothing in the chain implements Marker.
        ComponentFinder.find(Marker::class.java, nested(FragmentActivity::class.java, Fragment(), Fragment()))
    }
}
