/*
 * Checks CustomPreferenceDelegate, which stores values as strings under the property's name
 * through a reader and a writer. It returns the default when the key is absent and removes the key
 * when the writer returns null.
 */
package app.delegate.prefs

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomPreferenceDelegateTest {
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("custom", Context.MODE_PRIVATE)

    private class Holder(delegate: CustomPreferenceDelegate<Int?>) {
        var count: Int? by delegate
    }

    /**
     * There is no key, so the property name "count" is used. The default is 7, the reader parses
     * the stored string, and the writer returns null for negative values.
     */
    private fun holder() = Holder(
        CustomPreferenceDelegate(prefs, 7, null, true, { it.toInt() }, { if (it!! < 0) null else it.toString() })
    )

    @Test
    fun storedValuesAreWrittenThroughTheWriterUnderThePropertyName() {
        holder().count = 42

        assertEquals("42", prefs.getString("count", null))
        assertEquals(42, holder().count)
    }

    @Test
    fun anAbsentKeyGivesTheDefaultAndAWriterNullRemovesTheKey() {
        val holder = holder()
        assertEquals(7, holder.count)

        holder.count = 3
        // 3 is first stored as "3". Then -1 makes the writer return null, which removes the key,
        // so a fresh holder reads the default 7 again.
        holder.count = -1

        assertFalse(prefs.contains("count"))
        assertEquals(7, holder().count)
    }
}
