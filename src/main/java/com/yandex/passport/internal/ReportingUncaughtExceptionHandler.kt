package com.yandex.passport.internal

import com.yandex.metrica.IReporterInternal

/**
 * Put in front of the process's handler at the start of the SDK's process: an uncaught exception
 * is reported to [reporter] first and then handed to [defaultHandler] as before. A failing report
 * does not keep the exception from [defaultHandler].
 */
class ReportingUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler,
    private val reporter: IReporterInternal,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            reporter.reportError("Uncaught exception in thread ${thread.name}", throwable)
        } catch (e: Exception) {
            // the report is lost; the exception still goes on
        }
        defaultHandler.uncaughtException(thread, throwable)
    }
}
