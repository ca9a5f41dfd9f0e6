/*
 * Checks small helpers: turning JSON text into plain Kotlin maps and lists, masking the middle of
 * a string, reading and writing file text, and starting an intent that no activity handles.
 */
package app.bradenix.network

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassportUtilsTest {

    @Test
    fun jsonTextBecomesPlainMapsListsAndNulls() {
        // Objects become maps, arrays become lists and JSON null becomes Kotlin null, at any
        // depth.
        assertEquals(
            mapOf("a" to 1, "b" to mapOf("c" to "d"), "list" to listOf(1, mapOf("x" to null)), "n" to null),
            """{"a":1,"b":{"c":"d"},"list":[1,{"x":null}],"n":null}""".toJsonMap(),
        )
        // Blank text gives an empty map, not the fallback used for text that does not parse.
        assertEquals(emptyMap<String, Any?>(), "  ".toJsonMap())
        // Text that does not parse is kept whole under the empty key
        assertEquals(mapOf("" to "not json"), "not json".toJsonMap())
    }

    @Test
    fun maskingHidesTheMiddleButKeepsShortStrings() {
        // "abcdefghij" has ten characters: four stay at each end and the two in the middle become
        // stars. The eight-character string comes back unchanged. With argument 1, "abc" keeps one
        // character at each end.
        assertEquals("abcd**ghij", "abcdefghij".maskString())
        assertEquals("abcdefgh", "abcdefgh".maskString())
        assertEquals("a*c", "abc".maskString(1))
    }

    @Test
    fun fileTextSurvivesAWriteAndAMissingFileReadsAsNull() {
        val file = File.createTempFile("passport", ".txt")
        // Cyrillic text checks that non-ASCII characters survive the write and read. After delete,
        // the read gives null.
        writeFileText("привет", file)
        assertEquals("привет", file.readFileText())
        file.delete()
        assertNull(file.readFileText())
    }

    @Test
    fun anIntentNothingHandlesIsNotStarted() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("app.example.NO_SUCH_ACTION")
        // startActivitySafely returns false when nothing can handle the intent.
        assertFalse(startActivitySafely(context, intent))
        // Outside an activity the intent is set to start a new task
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }
}
