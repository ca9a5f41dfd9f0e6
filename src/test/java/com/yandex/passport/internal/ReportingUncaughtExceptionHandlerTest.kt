/*
 * Tests that ReportingUncaughtExceptionHandler reports a crash to the reporter and then passes the
 * same throwable to the wrapped default handler, even when the reporter itself throws.
 */
package com.yandex.passport.internal

import com.yandex.metrica.IReporterInternal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ReportingUncaughtExceptionHandlerTest {

    private val handled = ArrayList<Throwable>()

    /**
     * Stands in for the process default handler and records what reaches it.
     */
    private val defaultHandler = Thread.UncaughtExceptionHandler { _, e -> handled.add(e) }

    private class Reporter(private val fail: Boolean) : IReporterInternal {
        val errors = ArrayList<Throwable>()

        override fun reportEvent(eventName: String, attributes: Map<String, Any>) = Unit

        override fun reportError(message: String, error: Throwable) {
            // Throwing here checks that a reporter failure does not stop the hand-off.
            if (fail) throw IllegalStateException("reporter down")
            errors.add(error)
        }

        override fun putAppEnvironmentValue(key: String, value: String) = Unit
    }

    @Test
    fun reportsTheExceptionThenHandsItToTheProcessHandler() {
        val reporter = Reporter(fail = false)
        val crash = RuntimeException("boom")

        ReportingUncaughtExceptionHandler(defaultHandler, reporter).uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, reporter.errors.single())
        // The same instance is reported once and handled once.
        assertSame(crash, handled.single())
    }

    @Test
    fun aFailingReportStillReachesTheProcessHandler() {
        val crash = RuntimeException("boom")

        ReportingUncaughtExceptionHandler(defaultHandler, Reporter(fail = true))
            .uncaughtException(Thread.currentThread(), crash)

        // Only the crash reaches the default handler, and the reporter's own exception does not.
        assertEquals(listOf(crash), handled)
    }
}
