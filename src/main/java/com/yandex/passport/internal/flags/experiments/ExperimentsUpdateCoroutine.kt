/*
 * Suspending wrapper that passes the environment to FetchExperimentsService to fetch experiments.
 */
package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.Environment

suspend fun ExperimentsUpdateCoroutine(environment: Environment) {
    FetchExperimentsService.fetchExperiments(environment)
}
