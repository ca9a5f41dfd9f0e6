/*
 * A view factory that ignores the context and both colors and always returns the same view.
 */
package com.yandex.passport.internal.ui.bouncer

import android.content.Context
import android.view.View

class ViewProvider(private val view: View): (Context, Int, Int) -> View {
    override fun invoke(ctx: Context, scrimColor: Int, statusBarColor: Int): View {
        return view
    }
}
