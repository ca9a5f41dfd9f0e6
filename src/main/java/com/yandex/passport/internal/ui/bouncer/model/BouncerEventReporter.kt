/*
 * Wraps each bouncer event in a BouncerAction.Event and logs the mapping through the auth
 * reporter; it also owns the shared event flow that BouncerModel hands to its store.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.report.BouncerActionParam
import com.yandex.passport.internal.report.BouncerEventReport
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.reporters.AuthReporter
import kotlinx.coroutines.flow.MutableSharedFlow
import app.mvi.store.Mapper
import com.yandex.passport.internal.ui.bouncer.report

internal class BouncerEventReporter(
    val additionalInfoSaver: AdditionalInfoSaver,
    private val reporter: AuthReporter
) : Mapper<BouncerEvent, BouncerAction> {

    /**
     * Default settings keep no replay or buffer, so an event emitted with no collector is dropped
     * and emit waits for every collector.
     */
    val events = MutableSharedFlow<BouncerEvent>()

    override fun map(event: BouncerEvent): BouncerAction.Event {
        val action = BouncerAction.Event(event)
        reporter.report(
            BouncerReport.ModelReport.EventMap,
            BouncerEventReport(event),
            BouncerActionParam(action)
        )
        return action
    }
}
