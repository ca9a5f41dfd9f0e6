package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.report.reporters.ExperimentReporter

/**
 * Reads the experiments of a backend answer, reporting what it can't read to [reporter].
 */
internal open class ExperimentsParser(
    private val reporter: ExperimentReporter,
)
