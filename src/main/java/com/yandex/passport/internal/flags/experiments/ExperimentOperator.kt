package com.yandex.passport.internal.flags.experiments

/**
 * How an [ExperimentRestriction] compares; [ExperimentRestriction] reads the declaration order.
 */
enum class ExperimentOperator {
    NOT_EQUAL,
    GREATER,
    LESS,
    EQUAL,
}
