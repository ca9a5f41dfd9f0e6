/*
 * Builds a sloth screen on first access: the default UI builder receives dependencies made from
 * the bouncer wish consumer, is built, and only its screen is kept; later reads reuse it.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.internal.ui.sloth.SlothUiDependencies
import com.yandex.passport.sloth.ui.SlothComponentBuilder
import com.yandex.passport.sloth.ui.SlothComponentImpl
import app.bradenix.network.createDefaultUi

internal class SlothComponent(
    private val dependenciesFactory: SlothUiDependencies,
    private val wishConsumer: BouncerWishDependencies
) {
    internal val lazyComponent = lazy {
        ((createDefaultUi() as SlothComponentBuilder).apply {
            dependencies = dependenciesFactory.createDependencies(wishConsumer)
        }.build() as SlothComponentImpl).screen
    }
}
