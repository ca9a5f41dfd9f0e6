/*
 * Collects web card events and acts on two kinds. Popup size requests animate the card's view
 * state, and a change password request opens a web view activity and finishes this one. Layout
 * values arrive as nullable numbers and are scaled by display density before they reach
 * animateViewState.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEvent
import com.yandex.passport.internal.ui.webview.WebViewActivity
import app.logging.LogLevel2
import app.logging.Log2
import android.util.DisplayMetrics
import app.util2.dpToPx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun handleWebCardEvents(
    webCardEvents: Flow<WebCardEvent>,
    activity: WebCardSlothActivity
) {
    webCardEvents.collect { webCardEvent ->
        when (webCardEvent) {
            is WebCardEvent.SetPopupSize -> {
                val ui = activity.component.ui

                // The fullscreen mode ignores the event's sizes and passes zero radius, margins
                // and height with a centered bias.
                if (webCardEvent.mode == "fullscreen") {
                    ui.animateViewState(
                        cornerRadius = 0f,
                        verticalMargins = 0,
                        horizontalMargins = 0,
                        height = 0,
                        WebCardSlothView.VBias.Mid
                    )
                } else {
                    // Modes other than center, top and bottom give a null bias, which is passed on
                    // as is. A null size field also stays null through the safe calls: for
                    // example, a null cornerRadius gives null rather than 0.
                    val bias = when (webCardEvent.mode) {
                        "center" -> WebCardSlothView.VBias.Mid
                        "top" -> WebCardSlothView.VBias.Top
                        "bottom" -> WebCardSlothView.VBias.Bottom
                        else -> null
                    }
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, "position $bias")
                    }
                    ui.animateViewState(
                        cornerRadius = webCardEvent.cornerRadius?.toFloat()?.times(displayMetrics.density),
                        verticalMargins = webCardEvent.verticalMargins?.toFloat()?.dp,
                        horizontalMargins = webCardEvent.horizontalMargins?.toFloat()?.dp,
                        height = webCardEvent.height?.toFloat()?.dp,
                        bias
                    )
                }
            }

            is WebCardEvent.BeginChangePassword -> {
                // On success, the url and return url go into a nested bundle under web-case-data,
                // the flag suppresses the transition animation, and this activity finishes right
                // after starting the web view.
                webCardEvent.result.onSuccess { changePasswordData ->
                    val args = Bundle().apply {
                        putString("url", changePasswordData.url)
                        putParcelable("return_url", changePasswordData.returnUrl)
                    }
                    val intent = Intent(activity, WebViewActivity::class.java).apply {
                        putExtra("environment", changePasswordData.environment.value)
                        putExtra("web-case", 10)
                        putExtra("web-case-data", args)
                        putExtra("show-debug-overlay", false)
                        putExtra("passport-theme", 0)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
                // onSuccess and onFailure are both called on the same Result, so exactly one of
                // the two branches runs.
                webCardEvent.result.onFailure {
                    activity.showFatalErrorDialog()
                }
            }
        }
    }
}
