package com.yandex.payment.sdk.ui.challenger

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConfirmExitBinding
import app.ui.binding.ConfirmationBinding
import com.eldador.R

/**
 * Binds the inflated paymentsdk_activity_challenger layout: [rootView] is its root, which holds
 * the buttons and exit panel (buttonContainer). Throws NullPointerException naming the first
 * view that is missing.
 */
internal fun bindConfirmation(rootView: View): ConfirmationBinding {
    fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    val root = rootView as ConstraintLayout
    val content: ConstraintLayout = find(R.id.contentLayout)
    return ConfirmationBinding(
        root,
        find<View>(R.id.blurView),
        ConfirmExitBinding.bind(find(R.id.confirmExitContainer)),
        content,
        find<FrameLayout>(R.id.snackBarLayout),
        find<FrameLayout>(R.id.fragmentContainer),
        root,
        null,
        null,
    )
}

/** The exit-confirmation panel of the screen. */
internal val ConfirmationBinding.confirmExitContainer: ConfirmExitBinding
    get() = confirmExitBinding

/** The layout that holds the screen's content; its width is narrowed on large screens. */
internal val ConfirmationBinding.containerLayout: View
    get() = contentLayout
