/*
 * View factory that ignores the given context, width and height and returns whatever the wrapped
 * ViewProvider provides.
 */
package com.yandex.passport.sloth.ui

import android.content.Context
import android.view.View
import app.dsl.layout.ViewProvider

internal class ContextualViewFactory(
    private val source: ViewProvider<View>
) : (Context, Int, Int) -> View {

    override fun invoke(context: Context, width: Int, height: Int): View {
        return source.provideView()
    }
}
