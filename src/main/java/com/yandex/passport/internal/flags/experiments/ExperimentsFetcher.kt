package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest
import com.yandex.passport.internal.report.reporters.ExperimentReporter

/**
 * Fetches the experiments from the backend and keeps them in [experimentsHolder].
 */
internal class ExperimentsFetcher(
    private val experimentsRequest: ExperimentsRequest,
    private val experimentsHolder: ExperimentsHolder,
    private val experimentsParser: ExperimentsParser,
    private val experimentReporter: ExperimentReporter,
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
)
