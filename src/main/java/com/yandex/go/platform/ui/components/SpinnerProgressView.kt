/*
 * Shows a loading indicator: a theme-tinted background drawable spins at the centre, with a
 * loading label below it. A white fill is applied unless a background is already set. The rotation
 * starts during construction and then stops or restarts as visibility changes. Detaching from the
 * window clears the private main-thread handler's queue and cancels property animations on the
 * view.
 */
package com.yandex.go.platform.ui.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.platform.web.sdk.resolveThemeAttr
import app.platform.prefs.dipToPixels
import com.eldador.R
import androidx.appcompat.widget.AppCompatTextView

class SpinnerProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * One Animation instance, reused by every start call in init and setVisibility.
     */
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
    val backgroundView: View = View(context)
    private val loadingText = AppCompatTextView(context, null)
    private val callbacksHandler = Handler(Looper.getMainLooper())

    /**
     * Resolved from the theme on each read; nothing is cached.
     */
    @get:ColorInt
    private val primaryColor: Int
        get() = context.resolveThemeAttr(R.attr.go_platform_primary_color)

    @get:ColorInt
    private val textColor: Int
        get() = ContextCompat.getColor(context, R.color.black)

    init {
        val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_spinner_loader)
        loadingText.setText(R.string.web_app_loading_in_progress)
        loadingText.setTextColor(textColor)

        val loadingTextLp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)

        // With no drawable, the spinner view is never added and the text stays centred with no
        // margin.
        if (backgroundDrawable != null) {
            val backgroundLp = LayoutParams(
                backgroundDrawable.intrinsicWidth,
                backgroundDrawable.intrinsicHeight,
                Gravity.CENTER
            )

            backgroundView.background = backgroundDrawable
            backgroundDrawable.setTint(primaryColor)
            addView(backgroundView, backgroundLp)
            backgroundView.startAnimation(rotateAnimation)

            // Pushes the centred text down by half the drawable height plus 16dp; e.g. a 48px
            // drawable at density 2 gives 24 + 32 = 56px.
            loadingTextLp.topMargin = backgroundDrawable.intrinsicHeight / 2 + dipToPixels(16f).toInt()
        }

        addView(loadingText, loadingTextLp)

        // Checks the view's own background, which XML attributes may already have set through the
        // super constructor.
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    fun clearPendingCallbacks() {
        // The view's own handler: the one the window gives its views is shared by all of them, and
        // the null token removes every pending callback and message on the handler.
        callbacksHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        clearPendingCallbacks()
        animate().cancel()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        // Captured before super changes it, so the comparison sees the previous value.
        val oldVisibility = this.visibility
        super.setVisibility(visibility)
        // Skips a repeat of the same value, and the case where the drawable was missing and the
        // spinner was never added.
        if (oldVisibility != visibility && backgroundView.parent != null) {
            if (visibility == View.VISIBLE) {
                backgroundView.startAnimation(rotateAnimation)
            } else {
                backgroundView.clearAnimation()
            }
        }
    }
}
