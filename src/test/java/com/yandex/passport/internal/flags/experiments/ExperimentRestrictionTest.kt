/*
 * Checks how ExperimentRestriction.VersionRestriction compares each ExperimentOperator's value
 * with the experiment's version 5. It also checks how IdRestriction tests the experiment's id
 * against a list.
 */
package com.yandex.passport.internal.flags.experiments

import org.junit.Assert.assertEquals
import org.junit.Test

class ExperimentRestrictionTest {

    private val experiment = Experiment(id = "exp-1", version = 5)

    @Test
    fun versionRestrictionComparesByOperator() {
        val matches = ExperimentOperator.values().associateWith { operator ->
            listOf(4, 5, 6).map { ExperimentRestriction.VersionRestriction(operator, it).matches(experiment) }
        }
        assertEquals(listOf(true, false, true), matches[ExperimentOperator.NOT_EQUAL])
        // GREATER holds only for 4 and LESS only for 6. The operator therefore compares the
        // experiment's version against the restriction's value: 5 > 4 and 5 < 6.
        assertEquals(listOf(true, false, false), matches[ExperimentOperator.GREATER])
        assertEquals(listOf(false, false, true), matches[ExperimentOperator.LESS])
        assertEquals(listOf(false, true, false), matches[ExperimentOperator.EQUAL])
    }

    @Test
    fun idRestrictionWantsTheIdAbsentOnlyForTheFirstOperator() {
        val listed = listOf("other", "exp-1")
        val unlisted = listOf("other")
        assertEquals(false, ExperimentRestriction.IdRestriction(ExperimentOperator.NOT_EQUAL, listed).matches(experiment))
        // NOT_EQUAL matches only when "exp-1" is absent from the list.
        assertEquals(true, ExperimentRestriction.IdRestriction(ExperimentOperator.NOT_EQUAL, unlisted).matches(experiment))
        assertEquals(true, ExperimentRestriction.IdRestriction(ExperimentOperator.EQUAL, listed).matches(experiment))
        // EQUAL matches only when "exp-1" is present, so an empty list never matches it.
        assertEquals(false, ExperimentRestriction.IdRestriction(ExperimentOperator.EQUAL, emptyList()).matches(experiment))
    }
}
