package com.yandex.passport.api

import com.yandex.passport.common.url.CommonUrl

/**
 * How the user menu screen ended, as it is handed back to the one who opened it.
 */
public sealed interface Response {

    /** The menu closed without a choice. */
    public object Empty : Response

    /** The user left the menu. */
    public object Cancelled : Response

    /** The menu could not be shown: [throwable]. */
    public data class Failure(val throwable: Throwable) : Response

    /** The menu's page ended with [exception]. */
    public data class Failed(val exception: Exception) : Response

    /** The menu asks its opener to open [url] for [purpose]. */
    public data class SuccessUrl(val url: CommonUrl, val purpose: String) : Response

    /** The user chose [item], with the item's [params] where it has any. */
    public data class SuccessItem(val item: String, val params: String?) : Response
}

/** [Response] under the name the SDK's result helpers give it. */
public typealias PassportSlothResult = Response
