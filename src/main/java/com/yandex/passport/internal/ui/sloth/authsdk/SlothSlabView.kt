/*
 * Lazy view slab whose binding is the screen that SlothDependencies builds once and caches.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.widget.FrameLayout
import app.slab.LazyViewSlab
import com.yandex.passport.sloth.ui.Screen as SlabBinding

internal class SlothSlabView(
    val slabProvider: SlothDependencies
) : LazyViewSlab<FrameLayout>() {
    override val binding: SlabBinding
        get() = slabProvider.ui
}
