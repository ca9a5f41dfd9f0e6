/*
 * Bundles a SlothDependencyFactory with the primary command performers holder into one value.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.sloth.SlothDependencyFactory

internal class SlothDependencies(
    val dependenciesFactory: SlothDependencyFactory,
    val performConfiguration: PrimarySlothPerformHolder,
)
