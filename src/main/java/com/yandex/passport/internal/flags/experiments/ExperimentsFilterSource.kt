package com.yandex.passport.internal.flags.experiments

/**
 * What an [ExperimentsFilter] matches experiments against: the [ExperimentsExcluder] values.
 */
class ExperimentsFilterSource(version: Int, packageName: String) : ExperimentsExcluder(version, packageName)
