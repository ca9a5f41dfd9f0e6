package app.time

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class DurationTest {

    @Test
    fun onlyTheUnitsInThePatternTakeTheirShare() {
        val millis = 3_725_123L // 1 h 2 min 5.123 s

        assertEquals("01:02:05.123", Duration.format(millis, "HH:mm:ss.S"))
        // without H the hour goes into the minutes, without s the seconds into the milliseconds
        assertEquals("62:5123", Duration.format(millis, "mm:S"))
        assertEquals("in 62 min", Duration.format(millis, "'in' m 'min'"))
    }

    @Test
    fun anOpenQuoteIsRejected() {
        try {
            Duration.format(1000L, "ss 'sec")
            fail("unmatched quote")
        } catch (e: IllegalArgumentException) {
            assertEquals("Unmatched quote in format: ss 'sec", e.message)
        }
    }
}
