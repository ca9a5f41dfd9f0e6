/*
 * Builds the sloth screen on the first read of ui and caches it, creating its dependencies from
 * the wish handler before the build.
 */
package com.yandex.passport.internal.ui.sloth

import app.bradenix.network.createDefaultUi

internal class SlabProvider(
    val dependenciesFactory: SlothUiDependencies,
    val wishConsumer: ActivityWishHandler,
) {
    val ui by lazy {
        createDefaultUi().apply {
            dependencies = dependenciesFactory.createDependencies(wishConsumer)
        }
        .build()
        .screen
    }
}
