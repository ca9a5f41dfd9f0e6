package com.yandex.passport.sloth.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.bradenix.network.themeColor
import app.slab.view.BaseView
import app.slab.view.RoundaboutContext
import app.slab.view.ViewDecorator
import app.slab.view.createView
import app.slab.view.layout.ContainerView
import app.util2.dpToPxInt
import app.viewutils.wrapWithTheme
import com.eldador.R as RideR
import com.yandex.passport.sloth.ui.string.ResourceProvider

class SlothUi(
    activity: Activity,
    stringRepository: ResourceProvider
) : BaseView(activity)  {
    /**
     * Created hidden; SlothUiController makes it visible only when it moves into WebViewState.
     */
    val webView: WebView = createView<WebView>(ctx.wrapWithTheme(0), 0, 0).apply {
        setBackgroundColor(context.themeColor(RideR.attr.colorBackgroundFloating))
        visibility = View.GONE
    }
    /**
     * The progress and error screen, shown in place of the web view.
     */
    val holder = ErrorScreenUi(activity, stringRepository)

    override fun RoundaboutContext.layout(): View {
        val ctxWithTheme = this.ctx.wrapWithTheme(0)
        val containerView = ContainerView(ctxWithTheme, 0, 0).apply {
            (this@layout as? ViewDecorator)?.intercept(this)
        }.apply {
            // Animates the visibility swaps between the web view and the error screen.
            layoutTransition = LayoutTransition()
        }

        containerView.addWithInitializer(
            webView,
            WebViewLayoutInitializer(containerView)
        )

        // Added after the web view, into the same container.
        containerView.add(
            ContextualViewFactory(holder).invoke(containerView.ctx.wrapWithTheme(0), 0, 0)
        )

        containerView.layoutParams = (containerView.defaultLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            leftMargin = 44.dpToPxInt()
            rightMargin = 44.dpToPxInt()
        }

        // The container keeps these params: it fills the parent with no gravity.
        containerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        }

        return containerView
    }
}
