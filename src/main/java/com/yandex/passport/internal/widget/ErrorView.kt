/*
 * Shows an error text that slides down from above, lined up under an anchor view found by id on
 * attach, and slides back up to hide. A single ValueAnimator on translationY is swapped between
 * show and hide. Each frame also calls animationUpdateListener. When a hide finishes, the view is
 * marked hidden and hideListeners run.
 */
package com.yandex.passport.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.yandex.passport.R
import app.bradenix.network.dpToPx
import androidx.appcompat.widget.AppCompatTextView

/**
 * A [TextView] that slides down above the anchor view, showing an error,
 * and slides up, hiding itself.
 */
open class ErrorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @IdRes
    private var anchorId: Int = 0
    private var anchorView: View? = null

    private val animationDuration: Long = context.resources
        .getInteger(R.integer.passport_animation_duration).toLong()
    private var currentAnimator: Animator? = null

    /**
     * Runs on every show and hide frame after translationY changes. An ErrorViewLayoutAction fits
     * this type and can shift content to follow the view.
     */
    internal var animationUpdateListener: () -> Unit = {}

    private val offsetPx: Int = dpToPx(context, 4)

    /**
     * Listeners that will be executed once this view is fully hidden.
     */
    private val hideListeners: MutableList<() -> Unit> = mutableListOf()

    /**
     * True if this view is fully hidden.
     */
    private var hidden: Boolean = true

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_half_black))
        setTextColor(ContextCompat.getColor(context, R.color.passport_white))
        gravity = Gravity.CENTER
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PassportErrorView, defStyleAttr, 0)
        try {
            anchorId = typedArray.getResourceId(R.styleable.PassportErrorView_passport_anchor, 0)
        } finally {
            typedArray.recycle()
        }
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            anchorView?.let { v ->
                val location = IntArray(2)
                v.getLocationOnScreen(location)

                // With the anchor at screen y=300 and offsetPx 10, the top padding becomes 310,
                // which places the text just below the anchor's top.
                val top = location[1] + offsetPx
                setPadding(0, top, 0, offsetPx)
                // The listener removes itself only after an anchor has been found. Until then it
                // runs again on each layout pass and re-parks the view.
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            }

            translationY = -measuredHeight.toFloat()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Zero is the attribute's default, meaning no anchor was set.
        if (anchorId > 0) {
            anchorView = rootView.findViewById(anchorId)
        }
    }

    /**
     * This must come after globalLayoutListener's declaration, because initializers run in source
     * order and an earlier call would pass an unset field.
     */
    init {
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    open fun hide() {
        if (hidden) return

        currentAnimator?.cancel()

        // Starting from the current translationY lets a half-shown view retract from where it is,
        // e.g. from -40 to -120 when measuredHeight is 120.
        currentAnimator = ValueAnimator.ofFloat(translationY, -measuredHeight.toFloat()).also {
            it.duration = animationDuration
            it.addUpdateListener(HideAnimationUpdateListener(this))
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hidden = true
                    hideListeners.forEach { it() }
                }
            })
            it.start()
        }
    }

    open fun showMessage(message: String) {
        hidden = false
        text = message
        visibility = View.VISIBLE
        // Listeners are removed first because cancel also delivers onAnimationEnd. For a running
        // hide, that would set hidden and fire hideListeners just as this show begins.
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()

        currentAnimator = ValueAnimator.ofFloat(-measuredHeight.toFloat(), 0f).also {
            it.duration = animationDuration
            it.addUpdateListener(ShowAnimationUpdateListener(this))
            it.start()
        }
    }

    /** [showMessage] under the name the sign-in host shows its message by. */
    fun show(message: String) = showMessage(message)

    /** Runs [listener] each time this view is fully hidden. */
    fun addHideListener(listener: () -> Unit) {
        hideListeners.add(listener)
    }

    /**
     * ErrorViewLayoutAction needs at least one error view here, because it takes their maximum
     * with !!.
     */
    class ErrorViewGroup(val frameContent: FrameLayout, vararg val errorViews: ErrorView)
}
