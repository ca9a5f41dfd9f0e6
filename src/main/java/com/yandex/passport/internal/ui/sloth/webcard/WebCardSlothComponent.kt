/*
 * Supplies a web card screen with its sloth parameters and its view.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.sloth.data.SlothParams

/**
 * Params and UI.
 */
internal interface WebCardSlothComponent {
    val params: SlothParams
    val ui: WebCardSlothView
}
