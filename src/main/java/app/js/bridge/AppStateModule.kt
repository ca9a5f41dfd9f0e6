package app.js.bridge

import android.app.Activity
import app.webview.ViewComponentConfig

/**
 * App-state part of the JS API; provider gives the page host that opens new windows. It is read
 * on each call, since the host is built after this module.
 */
class AppStateModule(
    val activity: Activity,
    val provider: () -> ViewComponentConfig,
)
