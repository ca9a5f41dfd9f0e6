package com.yandex.passport.internal.flags.experiments

/**
 * An experiment the device takes part in, as an [ExperimentRestriction] checks it.
 */
data class Experiment(val id: String, val version: Int)
