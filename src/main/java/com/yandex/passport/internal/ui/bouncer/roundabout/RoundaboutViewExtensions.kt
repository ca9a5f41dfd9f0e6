package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.View
import app.dsl.layout.ViewProvider
import app.slab.ViewBackedSlab
import app.view.container.CoordinatorContainer
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

/** The language the screens are shown in ([UiLanguageProvider.getUiLanguage]). */
internal val UiLanguageProvider.locale: Locale get() = getUiLanguage()

/** Adds [view] to the container with the layout params that [set] gives it. */
internal fun <V : View> CoordinatorContainer.param(view: V, set: (V) -> Unit) {
    set(view)
    addView(view)
}

/** The dispatcher for computing work (the default one), as the account list names it. */
internal val CoroutineDispatchers.computation: CoroutineDispatcher get() = default

/** A slab over a view built elsewhere ([ui]): it puts that view in a slot as it is. */
internal class ProviderSlab<V : View, U : ViewProvider<V>>(private val ui: U) : ViewBackedSlab<V, U>() {
    override fun factory(): U = ui
}
