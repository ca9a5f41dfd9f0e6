/*
 * Groups the UI controller, wish consumer and reporter, so web-view actions can take one holder
 * instead of three arguments.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothReporter
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.WishReportingHandler

internal class WebViewDependencies(
    val uiController: SlothUiController,
    val wishConsumer: WishReportingHandler,
    val reporter: SlothReporter,
)
