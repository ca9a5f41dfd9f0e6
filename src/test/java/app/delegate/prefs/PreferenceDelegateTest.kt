/*
 * Checks that a BooleanPreferenceDelegate with no key stores under the property name "enabled".
 */
package app.delegate.prefs

import android.content.Context
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceDelegateTest {
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    private class Holder(delegate: PreferenceDelegate<Boolean>) {
        var enabled: Boolean by delegate
    }

    @Test
    fun withoutKeyThePropertyNameIsTheStoredKey() {
        Holder(BooleanPreferenceDelegate(prefs, false, null, true)).enabled = true

        assertTrue(prefs.getBoolean("enabled", false))
        // This delegate has default false, yet it reads true, so a stored value wins over the
        // default.
        assertEquals(true, Holder(BooleanPreferenceDelegate(prefs, false, null, false)).enabled)
    }
}
