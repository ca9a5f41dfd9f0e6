/*
 * Checks how the Bundle codecs treat missing and bad entries. A required string key and a strict
 * serializable key throw IllegalStateException on an empty bundle. A nullable string key gives
 * null instead. The enum codec writes the ordinal as an Int and rejects an ordinal with no
 * constant.
 */
package com.yandex.passport.internal.methods

import android.app.Application
import android.os.Bundle
import com.yandex.passport.internal.upgrader.StatusFetchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleCodecTest {

    @Test
    fun requiredCodecsFailOnAMissingEntry() {
        val empty = Bundle()
        assertTrue(runCatching { StringKey("user-code").decode(empty) }.exceptionOrNull() is IllegalStateException)
        assertTrue(runCatching { SerializableKey<Bundle>("nested", strict = true).decode(empty) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun optionalStringReadsAbsenceAsNull() {
        val key = NullableStringKey("extra")
        assertNull(key.decode(Bundle()))

        // encode writes the value under the key's name, so decode reads the same entry back.
        val bundle = Bundle().also { key.encode(it, "value") }
        assertEquals("value", key.decode(bundle))
    }

    @Test
    fun enumCodecStoresTheOrdinalAndRejectsAnUnknownOne() {
        val codec = EnumBundleCodec("mode", StatusFetchMode::class)
        val bundle = Bundle().also { codec.encode(it, StatusFetchMode.RELEVANCE_CHECK) }
        // RELEVANCE_CHECK is stored as 2, its ordinal in StatusFetchMode.
        assertEquals(2, bundle.getInt("mode"))
        assertEquals(StatusFetchMode.RELEVANCE_CHECK, codec.decode(bundle))

        bundle.putInt("mode", 7)
        // Ordinal 7 matches no constant, so decode throws IllegalStateException instead of
        // returning a value.
        assertTrue(runCatching { codec.decode(bundle) }.exceptionOrNull() is IllegalStateException)
    }
}
