/*
 * Checks that preference delegates over a PrefsStore write keys under the store's prefix. A fresh
 * store with the same file name and prefix reads the values back, while a store with another
 * prefix in the same file sees only defaults. Holder binds one delegate per type to one store, so
 * setting its properties writes through and a new Holder rereads them.
 */
package app.platform.prefs

import android.app.Application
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
class PrefsStoreTest {
    private val factory = PrefsStoreFactory(RuntimeEnvironment.getApplication())

    private class Holder(store: PrefsStore) {
        var name: String? by StringPreferenceDelegate(store, "name")
        // These three delegates take the key first, then the store twice, then the default. An
        // unset key reads as 0L, -1 or false.
        var uid: Long by LongPreferenceDelegate("uid", store, 0L, store)
        var count: Int by IntPrefDelegate("count", store, -1, store)
        var flag: Boolean by BooleanPrefDelegate("flag", store, false, store)
    }

    @Test
    fun valuesSetUnderAPrefixReadBackUnderTheSameKey() {
        val store = factory.getPrefs("prefixed", "user_")
        Holder(store).apply {
            name = "Ann"
            uid = 42L
            count = 3
            flag = true
        }

        val reread = Holder(factory.getPrefs("prefixed", "user_"))
        assertEquals("Ann", reread.name)
        assertEquals(42L, reread.uid)
        assertEquals(3, reread.count)
        assertTrue(reread.flag)
        assertTrue(store.contains("uid"))
        // The raw SharedPreferences key is prefix plus name, "user_" + "uid", while contains takes
        // the bare name.
        assertEquals(42L, store.sharedPreferences.getLong("user_uid", 0L))
    }

    @Test
    fun storesWithAnotherPrefixDoNotSeeTheValues() {
        Holder(factory.getPrefs("shared", "a_")).uid = 7L

        val other = Holder(factory.getPrefs("shared", "b_"))
        assertEquals(0L, other.uid)
        // An unset string property reads back as "" rather than null, as this assertion expects.
        assertEquals("", other.name)
        assertFalse(factory.getPrefs("shared", "b_").contains("uid"))
    }
}
