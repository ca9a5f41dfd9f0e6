package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * A form field: a frame around its [editText].
 */
open class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The field's text: an EditText declared inside this view in a layout, else one made here. */
    var editText: EditText = AppCompatEditText(context, attrs)
        private set

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** A layout that declares its own EditText (to give it an id and a hint) replaces the made one. */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val declared = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is EditText && it !== editText }
        if (declared != null) {
            removeView(editText)
            editText = declared as EditText
        }
    }
}
