/*
 * Tests whether an experiment satisfies a restriction: each subclass compares one field of the
 * experiment with its stored value, choosing the comparison from the operator's ordinal, where
 * ordinal 0 means "not".
 */
package com.yandex.passport.internal.flags.experiments

sealed class ExperimentRestriction {

    abstract fun matches(experiment: Experiment): Boolean

    data class VersionRestriction(val operator: ExperimentOperator, val version: Int) : ExperimentRestriction() {
        // The operator is picked by its declaration order in ExperimentOperator.
        override fun matches(experiment: Experiment): Boolean = when (operator.ordinal) {
            0 -> experiment.version != version
            1 -> experiment.version > version
            2 -> experiment.version < version
            3 -> experiment.version == version
            else -> throw NoWhenBranchMatchedException()
        }
    }

    data class IdRestriction(val operator: ExperimentOperator, val listId: List<String>) : ExperimentRestriction() {
        override fun matches(experiment: Experiment): Boolean {
            // An empty list never matches, so ordinal 0 then passes every experiment and any other
            // ordinal passes none.
            val matched = listId.firstOrNull { it == experiment.id } != null
            return when (operator.ordinal) {
                0 -> !matched
                else -> matched
            }
        }
    }
}
