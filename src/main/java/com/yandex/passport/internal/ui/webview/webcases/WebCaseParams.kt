package com.yandex.passport.internal.ui.webview.webcases

import android.os.Bundle
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry as ClientChooser

/**
 * What a web case is built from: the environment it runs in, the clients of that environment and
 * the extras the web view was started with.
 */
class WebCaseParams(
    val environment: Environment,
    val clientChooser: ClientChooser,
    val data: Bundle
)
