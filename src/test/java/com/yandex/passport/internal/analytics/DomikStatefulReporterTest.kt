/*
 * Checks how DomikStatefulReporter names and tags events. Each event goes out as
 * domik.<screen>.<step>, where the screen is the one last reported as shown. Flow events carry the
 * flow and registration origin that were set before them. Events pass through EventReporter into
 * an IReporterInternal that records each name and attribute map in order, so every test asserts on
 * that recorded list.
 */
package com.yandex.passport.internal.analytics

import com.yandex.metrica.IReporterInternal
import org.junit.Assert.assertEquals
import org.junit.Test

class DomikStatefulReporterTest {

    private val sent = mutableListOf<Pair<String, Map<String, Any?>>>()

    private val reporter = DomikStatefulReporter(EventReporter(object : IReporterInternal {
        override fun reportEvent(eventName: String, attributes: MutableMap<String, Any?>) {
            // Copies the attributes so that later changes to the caller's map don't alter what was
            // recorded.
            sent += eventName to HashMap<String, Any?>(attributes)
        }

        override fun reportError(message: String, error: Throwable) = Unit

        override fun putAppEnvironmentValue(key: String, value: String) = Unit
    }))

    /**
     * The expected reg_origin below is this value's name in lower case, so TURBO_AUTH_REG is sent
     * as turbo_auth_reg.
     */
    private enum class Origin { TURBO_AUTH_REG }

    @Test
    fun stepsGoUnderTheScreenShownLastWithTheFlowState() {
        // No screen has been shown yet, so the screen segment is none and no attributes are
        // attached.
        reporter.reportEvent(LiteRegStep.smsSent)
        reporter.reportScreen(DomikStatefulReporter.Screen.LITE_REG_PHONE, mapOf("count" to "1"))
        reporter.regOrigin = Origin.TURBO_AUTH_REG
        reporter.reportFlowEvent(LiteRegStep.liteReg)
        // Sent through report rather than reportFlowEvent, yet it still carries the flow and
        // origin set by the previous steps.
        reporter.report(PhoneRegStep.smsSent)

        assertEquals(
            listOf(
                "domik.none.smsSent" to emptyMap<String, Any?>(),
                "domik.lite_reg_phone.shown" to mapOf("count" to "1"),
                "domik.lite_reg_phone.liteReg" to mapOf("flow" to "liteReg", "reg_origin" to "turbo_auth_reg"),
                "domik.lite_reg_phone.smsSent" to mapOf("flow" to "liteReg", "reg_origin" to "turbo_auth_reg"),
            ),
            sent,
        )
    }

    @Test
    fun anActionOnAnotherScreenLeavesTheCurrentOne() {
        reporter.reportScreen(DomikStatefulReporter.Screen.IDENTIFIER)
        // Reports on another screen without making it current, as the currentScreen assertion
        // below shows.
        reporter.reportScreenEvent(DomikStatefulReporter.Screen.SMS_CODE_ENTRY, DomikStatefulReporter.Event.RESEND_SMS)
        // The error is filed under the identifier screen, and its text goes into the error
        // attribute.
        reporter.reportError("phone.invalid")

        assertEquals(DomikStatefulReporter.Screen.IDENTIFIER, reporter.currentScreen)
        assertEquals(
            listOf("domik.identifier.shown", "domik.sms_code_entry.resend_sms", "domik.identifier.error"),
            sent.map { it.first },
        )
        assertEquals(mapOf("error" to "phone.invalid"), sent.last().second)
    }
}
