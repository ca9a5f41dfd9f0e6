/*
 * Bundles experiment overrides and a flag resolver chain into one open holder that subclasses may
 * extend.
 */
package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.flags.FlagResolverChain

open class ExperimentsConfig(
    val experimentsOverrides: ExperimentsOverrides,
    val flagRepository: FlagResolverChain
)
