package com.yandex.passport.internal.widget

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Before each draw, compares the window's visible height with the root view's height: a gap of
 * more than a quarter of the root is taken as an open keyboard. Listeners hear only changes.
 */
class KeyboardDetectorPreDrawListener(private val layout: KeyboardDetectorLayout) : ViewTreeObserver.OnPreDrawListener {

    private val visibleFrame = Rect()

    override fun onPreDraw(): Boolean {
        val root = layout.rootView
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val hiddenHeight = root.height - visibleFrame.bottom
        val isOpen = hiddenHeight > root.height / 4
        layout.keyboardHeight = if (isOpen) hiddenHeight else 0
        if (isOpen != layout.keyboardOpen) {
            layout.keyboardOpen = isOpen
            layout.keyboardListeners.forEach { it(isOpen) }
        }
        return true
    }
}
