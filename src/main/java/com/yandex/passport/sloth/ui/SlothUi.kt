/*
 * Builds a screen that stacks a themed web view and an error screen in one container that fills
 * its parent. The web view starts hidden, and the error screen's views come from holder. Both are
 * exposed so another class can switch their visibility, and the container's layout transition
 * animates those switches. The nested Callbacks interface is the builder contract for the
 * component.
 */
package com.yandex.passport.sloth.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.platform.web.sdk.resolveThemeAttr as themeColor
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import app.dsl.layout.ViewAdder
import app.dsl.layout.createView
import app.dsl.layout.ContainerView
import shared.ui.kit.units.dpToPxInt
import app.dsl.layout.themedContext
import com.eldador.R as RideR
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.string.ResourceProvider

class SlothUi(
    activity: Activity,
    stringRepository: ResourceProvider
) : BaseView(activity)  {
    /**
     * Takes its background from the theme's floating background color and starts GONE, so nothing
     * shows until a caller sets it to VISIBLE.
     */
    val webView: WebView = createView<WebView>(themedContext(ctx, 0), 0, 0).apply {
        setBackgroundColor(context.themeColor(RideR.attr.colorBackgroundFloating))
        visibility = View.GONE
    }
    /**
     * Holds the progress bar, image, message and button views that SlothUiController turns on and
     * off in place of the web view.
     */
    internal val holder = ErrorScreenUi(activity, stringRepository)

    override fun RoundaboutContext.layout(): View {
        val ctxWithTheme = themedContext(this.ctx, 0)
        val containerView = ContainerView(ctxWithTheme, 0, 0).apply {
            (this@layout as? ViewAdder)?.addChild(this)
        }.apply {
            // Animates children that switch between VISIBLE and GONE, so going from web view to
            // error screen fades instead of jumping.
            layoutTransition = LayoutTransition()
        }

        containerView.addChild(
            webView,
            WebViewLayoutInitializer(containerView)
        )

        containerView.addChild(
            ContextualViewFactory(holder).invoke(themedContext(containerView.ctx, 0), 0, 0)
        )

        containerView.layoutParams = (containerView.createLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ) as FrameLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            leftMargin = 44.dpToPxInt()
            rightMargin = 44.dpToPxInt()
        }

        containerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
        }

        return containerView
    }

    /**
     * Builds the sloth UI component: set [dependencies] first, then call [build].
     */
    interface Callbacks {
        var dependencies: SlothDependencies

        fun build(): SlothUiCallbacks
    }
}
