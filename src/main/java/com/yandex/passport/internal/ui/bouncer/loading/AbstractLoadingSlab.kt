/*
 * Binds a loading state to a button and a progress bar. Each bind shows or hides the button to
 * match the state's canCancel flag, fades it in when it appears, routes its clicks to a Retry
 * wish, and fades in the progress bar if that has not happened yet. The progressStarted flag is
 * shared by performBind and onDetach, so the progress fade runs on the first bind after each
 * attach rather than on every bind. Subclasses supply the views.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.yandex.passport.common.ui.view.FancyProgressBar
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import app.dsl.layout.onClick
import app.dsl.layout.Ui as ViewHolder
import app.logging.LogLevel2
import app.logging.Log2
import app.slab.BindableSlab

internal abstract class AbstractLoadingSlab(
    protected val wishSource: BouncerWishSource
) : BindableSlab<LinearLayout, AbstractLoadingSlab.LoadingViews<LinearLayout>, BouncerUiState.Loading>() {
    /**
     * The view holder comes from the subclass's views property rather than being built here.
     */
    override fun factory(): LoadingViews<LinearLayout> = views

    /**
     * Set to true once progress animation has started, so it is not restarted on the next bind.
     */
    protected var progressStarted: Boolean = false

    protected abstract val views: LoadingViews<LinearLayout>

    override suspend fun performBind(value: BouncerUiState.Loading) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, toString() + ".performBind($value)")
        }
        with(views) {
            // Visibility changes only when it differs from canCancel. For example, canCancel true
            // with a GONE button makes it VISIBLE and fades it in, while a second identical bind
            // leaves it untouched.
            val buttonShown = button.visibility == View.VISIBLE
            if (buttonShown != value.canCancel) {
                button.visibility = if (value.canCancel) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (button.visibility == View.VISIBLE) {
                    // Starting fully transparent matches the 0-to-1 alpha fade the animator
                    // applies.
                    button.alpha = 0f
                    animator(ViewFadeAnimator(button)).start()
                }
            }
            // The listener is set on every bind, whether or not the button is shown.
            button.onClick {
                wishSource.wish(BouncerAction2.Retry)
            }
            if (!progressStarted) {
                animator(ViewFadeAnimator(progressBar)).start()
                progressStarted = true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the flag lets the progress fade run again on the next bind after reattaching.
        progressStarted = false
    }

    interface LoadingViews<V : ViewGroup> : ViewHolder<V> {
        val button: Button
        val progressBar: FancyProgressBar
    }
}
