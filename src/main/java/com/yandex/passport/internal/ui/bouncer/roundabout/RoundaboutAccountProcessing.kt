/*
 * Turns a Roundabout UI state into the recycler items for the account list and shows them. The
 * work runs in a fixed order: the items are built on the computation dispatcher, a bind event is
 * reported, and then the list goes to the adapter. The coroutine suspends until the adapter
 * resumes it, so process returns only after that.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.AccountsParam
import com.yandex.passport.internal.report.AccountsReport
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.CountItem
import com.yandex.passport.internal.report.FakeChildrenItem
import com.yandex.passport.internal.report.ReportEvent
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import app.recycler.ResumeRunnable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class RoundaboutAccountProcessing(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val adapter: RoundaboutSlabAdapter,
    private val reporter: AuthReporter
) {
    /**
     * Функция для формирования списка элемнтов для отображения в recyclerView по state'у
     */
    suspend fun process(roundabout: BouncerUiState.Roundabout) {
        // The transform gets this processing object along with the state and runs off the caller's
        // dispatcher; withContext returns its result to the caller's context.
        val roundaboutItems = withContext(coroutineDispatchers.computation) {
            RoundaboutTransform(roundabout, this@RoundaboutAccountProcessing)()
        }
        // The report is sent before the adapter gets the list, so it goes out even if the wait
        // below is cancelled. Items are grouped by type: for example, two DefaultAccount items and
        // one Phonish give two entries in AccountsParam, one in AccountsReport and none in
        // FakeChildrenItem, while CountItem gets the whole list.
        reporter.report(
            BouncerReport.RoundaboutReport.Bind,
            CountItem(roundaboutItems),
            AccountsParam(roundaboutItems.filterIsInstance<DefaultAccount>()),
            FakeChildrenItem(roundaboutItems.filterIsInstance<ChildInfoAccount>()),
            AccountsReport(roundaboutItems.filterIsInstance<Phonish>())
        )
        // The continuation is wrapped in ResumeRunnable for submitList. toList passes a new list,
        // separate from roundaboutItems.
        suspendCancellableCoroutine<Unit> {
            adapter.submitList(roundaboutItems.toList(), ResumeRunnable(it))
        }
    }
}
