/*
 * Concrete loading slab that takes one LoadingUi and exposes it as the views the base class binds
 * and as a general view holder.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.widget.LinearLayout
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import app.dsl.layout.Ui as ViewHolder

/**
 * Show progress UI.
 */
internal class ProgressLoadingSlab(
    private val ui: LoadingUi,
    wishSource: BouncerWishSource,
) : AbstractLoadingSlab(wishSource) {
    /**
     * Both properties refer to the same ui object, so they share one set of views.
     */
    override val views: AbstractLoadingSlab.LoadingViews<LinearLayout> = ui
    val holder: ViewHolder<*> = ui
    
}
