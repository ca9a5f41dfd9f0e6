/*
 * Builds the sloth screen lazily when ui is first read. The default UI builder gets dependencies
 * made from the factory and the wish handler, and the built screen is then cached.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.internal.ui.sloth.ActivityWishHandler
import com.yandex.passport.internal.ui.sloth.SlothUiDependencies
import com.yandex.passport.sloth.ui.Screen
import app.bradenix.network.createDefaultUi as registerSlabs

internal class SlothDependencies(
    val dependenciesFactory: SlothUiDependencies,
    val wishConsumer: ActivityWishHandler
) {
    val ui: Screen by lazy {
        registerSlabs().apply {
            dependencies = dependenciesFactory.createDependencies(wishConsumer)
        }.build().screen
    }
}
