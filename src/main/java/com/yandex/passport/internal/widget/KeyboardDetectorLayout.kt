/*
 * Keeps public keyboard state and a list of listeners, and registers a
 * KeyboardDetectorPreDrawListener at construction. The layout draws nothing and positions no
 * children.
 */
package com.yandex.passport.internal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class KeyboardDetectorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var keyboardOpen = false
    var keyboardHeight: Int = 0

    val keyboardListeners = mutableListOf<(isOpen: Boolean) -> Unit>()

    init {
        viewTreeObserver.addOnPreDrawListener(KeyboardDetectorPreDrawListener(this))
    }

    /**
     * Never drawn.
     */
    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

}
