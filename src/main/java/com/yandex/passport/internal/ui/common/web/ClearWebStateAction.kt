package com.yandex.passport.internal.ui.common.web

import c.e.a.d.a.p.f.h

/**
 * Lambda that passes 0 to both [h.e] and [h.c] of [controller].
 */
class ClearWebStateAction(private val controller: h) : Function0<Unit> {
    /**
     * Each call passes zero; e runs before c.
     */
    override fun invoke() {
        controller.e(0)
        controller.c(0)
    }
}
