/*
 * An EditText for numeric codes. A length filter caps input at codeLength, and a TextWatcher
 * reports each change to the two optional listeners, together with a completeness flag checked
 * against that same length.
 */
package com.yandex.passport.internal.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A digits-only field for a confirmation code of [setCodeLength] digits. Every change is passed
 * to the listeners with the code and whether it is complete.
 */
open class ConfirmationCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /**
     * Starts at 6 and must always equal the LengthFilter's limit, since completeness is measured
     * against it.
     */
    private var codeLength = DEFAULT_CODE_LENGTH
    private var codeEnteredListener: CodeEnteredListener? = null
    private var codeChangedListener: OnCodeChangedListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = code
                // With the default length, "123456" reports true and "12345" reports false.
                val completed = code.length == codeLength
                // The entered listener is told before the changed listener, both with the same
                // values; either may be null.
                codeEnteredListener?.onCodeEntered(code, completed)
                codeChangedListener?.onCodeChanged(code, completed)
            }
        })
    }

    /**
     * Null text reads as an empty code.
     */
    val code: String
        get() = text?.toString().orEmpty()

    /**
     * Sets how many digits make a code; a longer code already typed is cut.
     */
    fun setCodeLength(length: Int) {
        // The field and the filter change together so the filter limit and the completeness check
        // agree.
        codeLength = length
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setEditable(editable: Boolean) {
        isEnabled = editable
    }

    fun setOnCodeEnteredListener(listener: CodeEnteredListener?) {
        codeEnteredListener = listener
    }

    fun setOnCodeChangedListener(listener: OnCodeChangedListener?) {
        codeChangedListener = listener
    }

    fun interface CodeEnteredListener {
        fun onCodeEntered(code: String, completed: Boolean)
    }

    fun interface OnCodeChangedListener {
        fun onCodeChanged(code: String, completed: Boolean)
    }

    private companion object {
        const val DEFAULT_CODE_LENGTH = 6
    }
}
