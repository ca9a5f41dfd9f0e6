/*
 * Declares a Reporter subtype for diary events, handing the given EventReporter to its base.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.reporters.Reporter

internal class DiaryEventReporter(eventReporter: EventReporter) : Reporter(eventReporter)
