/*
 * Checks PrefsFlagStore, which keeps the values seen for each log key as a string set in
 * SharedPreferences. matches is true when it added at least one new value, and populate drops
 * whatever is no longer known.
 */
package app.flags

import android.app.Application
import android.content.Context
import app.json.FlagSet
import app.json.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsFlagStoreTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flag_logs", Context.MODE_PRIVATE)
    private val store = PrefsFlagStore(SharedPreferencesStore(prefs))

    @Test
    fun exposedValuesAreAddedOnceToTheStoredSets() {
        // First call: a is new, so true. Second call: b and x are new, so true. Third call: a is
        // already stored, so nothing is added and the result is false.
        assertTrue(store.matches(mapOf("experiment" to "a")))
        assertTrue(store.matches(mapOf("experiment" to "b", "other" to "x")))
        assertFalse(store.matches(mapOf("experiment" to "a")))

        assertEquals(setOf("a", "b"), prefs.getStringSet("experiment", null))
        assertEquals(setOf("x"), prefs.getStringSet("other", null))
    }

    @Test
    fun populateKeepsOnlyTheValuesStillKnown() {
        prefs.edit().putStringSet("experiment", setOf("a", "b")).putStringSet("gone", setOf("x")).commit()

        // The experiment set shrinks to the known {a}. The key "gone" is not in the map, so it is
        // removed.
        store.populate(mapOf("experiment" to FlagSet(mutableSetOf("a"))))

        assertEquals(setOf("a"), prefs.getStringSet("experiment", null))
        assertFalse(prefs.contains("gone"))
    }
}
