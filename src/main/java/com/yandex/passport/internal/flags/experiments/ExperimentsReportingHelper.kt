package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.report.reporters.ExperimentReporter

/**
 * The [ExperimentsParser] under the name the fetcher's provider gives it.
 */
internal class ExperimentsReportingHelper(reporter: ExperimentReporter) : ExperimentsParser(reporter)
