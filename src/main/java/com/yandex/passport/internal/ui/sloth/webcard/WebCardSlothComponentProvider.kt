/*
 * Holds a lazily built sloth screen whose dependencies are created for the wish handler.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import app.bradenix.network.createDefaultUi
import com.yandex.passport.internal.ui.sloth.ActivityWishHandler
import com.yandex.passport.internal.ui.sloth.SlothUiDependencies

/**
 * Lazily builds the sloth UI with dependencies for [wishConsumer].
 */
internal class WebCardSlothComponentProvider(
    private val dependenciesFactory: SlothUiDependencies,
    private val wishConsumer: ActivityWishHandler
) {
    /**
     * Callers read ui.value; the first read sets dependencies before build(), and later reads
     * reuse the same screen.
     */
    val ui = lazy {
        createDefaultUi().apply {
            dependencies = dependenciesFactory.createDependencies(wishConsumer)
        }.build().screen
    }
}
