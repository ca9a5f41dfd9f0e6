package com.yandex.passport.internal.ui.bouncer.loading

import android.widget.LinearLayout
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

/**
 * The loading slab shown over the main background picture (see [LoadingBackgroundSlab]).
 */
internal class LoadingComponent(
    ui: LoadingBackgroundSlab,
    wishSource: BouncerWishSource,
) : AbstractLoadingSlab(wishSource) {
    override val views: AbstractLoadingSlab.LoadingViews<LinearLayout> = ui
}
