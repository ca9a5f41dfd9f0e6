package com.yandex.passport.internal.ui.common.web

import app.dsl.layout.themedContext
import app.dsl.layout.setBackgroundColorRes
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import c.e.a.d.a.p.f.e
import c.e.a.d.a.p.f.f
import com.yandex.passport.R
import com.yandex.passport.common.ui.view.FancyProgressBar

internal class WebViewComponent(activity: Activity) : e(activity) {

    val progressBar: FancyProgressBar =
        ProgressBarFactory.createFancyProgressBar(themedContext(ctx, 0), 0, 0).apply {
            this@WebViewComponent.d(this)
            setColorResource(R.color.passport_roundabout_text_primary)
        }

    val webView: WebView =
        WebViewFactory.createWebView(themedContext(ctx, 0), 0, 0).apply {
            // -1 is View.NO_ID, so the id is set only when the resource holds a real one.
            if (R.id.webview != -1) {
                id = R.id.webview
            }
            this@WebViewComponent.d(this)
            setBackgroundColor(c.b.d.r.a.U(context, R.attr.colorBackgroundFloating))
            // Starts GONE, taking no layout space until it is made visible.
            visibility = View.GONE
        }

    val errorView: ViewGroup = c.b.d.r.a.p(
        a_4,
        {
            val view = LayoutInflater.from(themedContext(ctx, 0))
                .inflate(R.layout.passport_activity_web_view_error_layout, null)
            d(view)
            // The layout's root element must be a ViewGroup, or this cast throws
            // ClassCastException.
            view as ViewGroup
        },
        {
            val view = LayoutInflater.from(themedContext(ctx, 0))
                .inflate(R.layout.passport_activity_web_view_error_layout, null)
            d(view)
            view as ViewGroup
        }
    )

    override fun f.h() {
        p(progressBar) {
            e(c.e.a.c.d.b(50))
            c(c.e.a.c.d.b(50))
            // All three views get the same four edge pairs: TOP, BOTTOM, START and END.
            this@h.o(
                c.d.a.a.a.c0(f.b.TOP, f.b.TOP, this, 0),
                c.d.a.a.a.c0(f.b.BOTTOM, f.b.BOTTOM, this, 0),
                c.d.a.a.a.c0(f.b.START, f.b.START, this, 0),
                c.d.a.a.a.c0(f.b.END, f.b.END, this, 0)
            )
        }

        p(webView) {
            c.d.a.a.a.V(this, "\$this\$invoke", 0, 0)
            this@h.o(
                c.d.a.a.a.c0(f.b.TOP, f.b.TOP, this, 0),
                c.d.a.a.a.c0(f.b.BOTTOM, f.b.BOTTOM, this, 0),
                c.d.a.a.a.c0(f.b.START, f.b.START, this, 0),
                c.d.a.a.a.c0(f.b.END, f.b.END, this, 0)
            )
        }

        p(errorView) {
            c.b.d.r.a.p(a_4, { e(0) }, {})
            this@h.o(
                c.d.a.a.a.c0(f.b.TOP, f.b.TOP, this, 0),
                c.d.a.a.a.c0(f.b.BOTTOM, f.b.BOTTOM, this, 0),
                c.d.a.a.a.c0(f.b.START, f.b.START, this, 0),
                c.d.a.a.a.c0(f.b.END, f.b.END, this, 0)
            )
        }
    }

    override fun ConstraintLayout.j() {
        this.setBackgroundColorRes(R.color.passport_roundabout_background)
    }
}
