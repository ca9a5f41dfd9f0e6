/*
 * Supplies the sloth params and the slab view that the bind step reads.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.data.SlothParams

internal interface SlothComponent {
    val params: SlothParams
    val ui: SlabView
}
