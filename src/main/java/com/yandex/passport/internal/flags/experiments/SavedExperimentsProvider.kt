package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.flags.FlagResolverChain

/**
 * The experiment values saved on the device (the overrides) and the flag chain that resolves the
 * rest, as the saved-experiments command reads them.
 */
class SavedExperimentsProvider(
    experimentsOverrides: ExperimentsOverrides,
    flagRepository: FlagResolverChain,
) : ExperimentsConfig(experimentsOverrides, flagRepository)
