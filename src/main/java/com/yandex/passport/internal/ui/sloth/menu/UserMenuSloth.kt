/*
 * Builds the user menu sloth screen on first access: lazySloth creates the default UI, fills its
 * SlothDependencies from UserMenuDependencies2 plus the wish consumer, builds it and keeps only
 * the resulting screen.
 */
package com.yandex.passport.internal.ui.sloth.menu

import app.bradenix.network.createDefaultUi
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies

internal class UserMenuSloth(
    private val dependenciesFactory: UserMenuDependencies2,
	private val wishConsumer: UserMenuWishConsumer,
) {

    /**
     * Because this is lazy, the build runs once on the first read of value, and later reads return
     * the same screen.
     */
    val lazySloth = lazy {
        createDefaultUi()
			.apply { dependencies =
                SlothDependencies(
                    activity = dependenciesFactory.activity,
                    stringRepository = dependenciesFactory.stringRepository,
					wishConsumer = wishConsumer,
                    orientationLocker = dependenciesFactory.orientationLocker,
                    coroutineScopes = dependenciesFactory.coroutineScopes,
                    debugInformationDelegate = dependenciesFactory.debugInformationDelegate,
                    slothNetworkStatus = dependenciesFactory.slothNetworkStatus,
                )
            }
            .build()
            .screen
    }
}
