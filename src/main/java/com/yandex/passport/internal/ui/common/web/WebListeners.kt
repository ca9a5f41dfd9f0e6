package com.yandex.passport.internal.ui.common.web

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners waiting for a web controller's result; a listener leaves when the handle it was
 * given is closed (see [WebCloseCallback]).
 */
internal class WebListeners<L> {
    private val listeners = CopyOnWriteArrayList<L>()

    fun onClose(listener: L) {
        listeners.remove(listener)
    }
}
