package com.yandex.passport.internal.flags.experiments

/**
 * What experiments are matched against on this device: the SDK version and the package name of
 * the host application.
 */
open class ExperimentsExcluder(val version: Int, val packageName: String)
