package com.yandex.passport.internal.ui.webview.webcases

import android.os.Bundle
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry

/**
 * Builds the web cases of the web view screen (see the WebCaseCreator objects) with the clients
 * of the process.
 */
class WebCaseFactory(private val clientChooser: ApiEnvironmentRegistry) {

    /** The case [creator] makes for [environment], from the extras [data] the screen got. */
    fun <T> create(creator: (WebCaseParams) -> T, environment: Environment, data: Bundle): T =
        creator(WebCaseParams(environment, clientChooser, data))
}
