/*
 * Assembles the web screen from three children: a progress bar, a web view that starts hidden, and
 * an inflated error layout. Each is built with themedContext and registered through add while its
 * property initializes. constraints() then links all three on the same four sides, and setupRoot
 * sets the root background colour.
 */
package com.yandex.passport.internal.ui.common.web

import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundColorRes
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dsl.layout.ConstraintLayoutUi
import app.dsl.layout.ConstraintScope
import app.dsl.layout.ConstraintScope.Side
import app.util2.dpToPx
import shared.common.ui.resources.resolveAttrOrThrow
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar

internal class WebViewComponent(activity: Activity) : ConstraintLayoutUi(activity) {

    /**
     * Properties initialize in declaration order, so add runs for the progress bar, then the web
     * view, then the error view.
     */
    val progressBar: FancyProgressBar =
        ProgressBarFactory.createFancyProgressBar(themedContext(ctx, 0), 0, 0).apply {
            this@WebViewComponent.add(this)
            colorResource = R.color.passport_roundabout_text_primary
        }

    val webView: WebView =
        WebViewFactory.createWebView(themedContext(ctx, 0), 0, 0).apply {
            if (R.id.webview != -1) {
                id = R.id.webview
            }
            this@WebViewComponent.add(this)
            // The background colour is resolved from the theme's colorBackgroundFloating attribute
            // against the web view's own context.
            setBackgroundColor(resolveAttrOrThrow(context, android.R.attr.colorBackgroundFloating))
            // Starting GONE keeps the web view out of layout and drawing.
            visibility = View.GONE
        }

    val errorView: ViewGroup = run {
            // Inflating with a null parent means layout_* attributes on the layout's root are not
            // applied; placement comes from the constraints below.
            val view = LayoutInflater.from(themedContext(ctx, 0))
                .inflate(R.layout.passport_activity_web_view_error_layout, null)
            add(view)
            // This cast throws ClassCastException if the layout's root is not a ViewGroup.
            view as ViewGroup
    }

    override fun ConstraintScope.constraints() {
        constrain(progressBar) {
            setWidth(50.dpToPx)
            setHeight(50.dpToPx)
            this@constraints.applyAll(
                link(Side.TOP to Side.TOP, 0),
                link(Side.BOTTOM to Side.BOTTOM, 0),
                link(Side.START to Side.START, 0),
                link(Side.END to Side.END, 0)
            )
        }

        constrain(webView) {
            // A size of 0 is ConstraintLayout's match-constraint size, so with all four sides
            // linked the web view fills the space between its targets.
            setWidth(0)
            setHeight(0)
            this@constraints.applyAll(
                link(Side.TOP to Side.TOP, 0),
                link(Side.BOTTOM to Side.BOTTOM, 0),
                link(Side.START to Side.START, 0),
                link(Side.END to Side.END, 0)
            )
        }

        constrain(errorView) {
            // Only the width is set to 0, so the view stretches between its start and end links;
            // the height is not set in this block.
            setWidth(0)
            this@constraints.applyAll(
                link(Side.TOP to Side.TOP, 0),
                link(Side.BOTTOM to Side.BOTTOM, 0),
                link(Side.START to Side.START, 0),
                link(Side.END to Side.END, 0)
            )
        }
    }

    override fun ConstraintLayout.setupRoot() {
        this.setBackgroundColorRes(R.color.passport_roundabout_background)
    }
}
