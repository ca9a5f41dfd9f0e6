/*
 * Inflates the animation_progress_view layout into this LinearLayout as its children, and adds no
 * other behaviour.
 */
package com.yandex.go.platform.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.eldador.R

class AnimationProgressView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        inflate(context, R.layout.animation_progress_view, this)
    }
}
