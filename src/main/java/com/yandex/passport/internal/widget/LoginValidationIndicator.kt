package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.yandex.passport.R

/**
 * Shows the state of a login check beside the login field: nothing while undecided, a spinner
 * while checking, a mark once the login is valid.
 */
open class LoginValidationIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField
    var currentState: State = State.INDETERMINATE

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val validMark = ImageView(context).apply { setImageResource(R.drawable.passport_login_valid_mark) }

    init {
        val params = { LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER) }
        addView(progress, params())
        addView(validMark, params())
        show(currentState)
    }

    /**
     * Moves from [from] to [to]; nothing changes when they are the same.
     */
    fun updateState(from: State, to: State) {
        if (from == to) return
        currentState = to
        show(to)
    }

    fun changeState(from: State, to: State) = updateState(from, to)

    private fun show(state: State) {
        progress.visibility = if (state == State.PROGRESS) View.VISIBLE else View.GONE
        validMark.visibility = if (state == State.VALID) View.VISIBLE else View.GONE
    }

    enum class State {
        INDETERMINATE,
        PROGRESS,
        VALID
    }
}
