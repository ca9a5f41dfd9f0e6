/*
 * Supplies the sloth params and slab view that AuthSdkBindLambda reads.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.data.SlothParams

internal interface AuthSdkComponent {
    val params: SlothParams
    val ui: SlothSlabView
}
