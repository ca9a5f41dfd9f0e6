/*
 * A toolbar built with the toolbarStyle attribute whose own onTouchEvent always returns false, so
 * touches its children don't take are left to its parent.
 */
package com.yandex.passport.internal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import com.yandex.passport.R

/**
 * A [Toolbar] that does not handle touch events.
 */
class NotTouchableToolbar constructor(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = false
}
