/*
 * Checks CardSystemDetector, which names a payment system only when the number's digits match the
 * prefixes of exactly one system, and answers UNKNOWN otherwise.
 */
package app.payment.flow2

import org.junit.Assert.assertEquals
import org.junit.Test

class CardSystemDetectorTest {
    private fun detect(number: String) = CardSystemDetector.INSTANCE.detect(number)

    @Test
    fun aNumberMatchingExactlyOneSystemGivesThatSystem() {
        assertEquals(PaymentSystem.VISA, detect("4111111111111111"))
        // Spaces between the digit groups are ignored.
        assertEquals(PaymentSystem.MIR, detect("2200 1234 5678 9010"))
    }

    @Test
    fun noMatchSeveralMatchesOrNonDigitsGiveUnknown() {
        // 4026 is both a VISA and a VISA_ELECTRON prefix.
        assertEquals(PaymentSystem.UNKNOWN, detect("4026000000000000"))
        // No system claims this prefix, so nothing matches; non-digits and an empty number are
        // unknown too.
        assertEquals(PaymentSystem.UNKNOWN, detect("1000000000000000"))
        assertEquals(PaymentSystem.UNKNOWN, detect("41x1"))
        assertEquals(PaymentSystem.UNKNOWN, detect(""))
    }
}
