/*
 * Returns the provider's cached lazy screen as the slab binding, so every read gets the same
 * instance.
 */
package com.yandex.passport.internal.ui.sloth

import android.widget.FrameLayout
import com.yandex.passport.sloth.ui.Screen
import app.slab.LazyViewSlab

internal class SlabView(val slabProvider: SlabProvider) : LazyViewSlab<FrameLayout>() {
    override val binding: Screen
        get() {
            return slabProvider.ui
        }
}
