/*
 * Checks LegacyLogger.println through its static logger field. Android priority numbers are turned
 * into LogLevel values. A call without a throwable goes to print, and one with a throwable goes to
 * log. With no logger set, nothing is written.
 */
package com.yandex.passport.legacy

import com.yandex.passport.api.LogLevel
import com.yandex.passport.api.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LegacyLoggerTest {

    private val lines = ArrayList<String>()

    private val logger = object : Logger2 {
        override val isEnabled: Boolean = true

        override fun log(logLevel: LogLevel, tag: String, message: String, throwable: Throwable) {
            lines.add("log $logLevel $message ${throwable.message}")
        }

        override fun print(logLevel: LogLevel, tag: String, message: String) {
            lines.add("print $logLevel $message")
        }
    }

    /**
     * The logger is static, shared state, so it is cleared after each test; otherwise the
     * recording logger would leak into the next test.
     */
    @After
    fun tearDown() {
        LegacyLogger.logger = null
    }

    @Test
    fun writesAtTheLevelOfTheAndroidPriority() {
        LegacyLogger.logger = logger

        // Priorities 6 and 5 are android.util.Log's ERROR and WARN; 42 matches no priority and
        // must come out as DEBUG, as the expected lines show.
        LegacyLogger.println(6, "banner", null)
        LegacyLogger.println(5, "careful", IllegalStateException("why"))
        LegacyLogger.println(42, "odd", null)

        assertEquals(listOf("print ERROR banner", "log WARN careful why", "print DEBUG odd"), lines)
    }

    @Test
    fun writesNothingWithoutALogger() {
        // No logger is set here, since tearDown cleared it, so the call must be dropped without
        // touching lines.
        LegacyLogger.println(6, "banner", null)

        assertTrue(lines.isEmpty())
    }
}
