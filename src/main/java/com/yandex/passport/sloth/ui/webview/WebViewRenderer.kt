package com.yandex.passport.sloth.ui.webview

/**
 * Draws the sloth web view; [WebViewControllerModule] makes a new one for each screen. Nothing
 * reads a member of it.
 */
class WebViewRenderer
