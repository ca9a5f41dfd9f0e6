package com.yandex.passport.internal.flags.experiments

/**
 * Keeps the experiments whose restrictions this device meets, as [excluder] describes it.
 */
class ExperimentsFilter(
    private val excluder: ExperimentsExcluder,
)
