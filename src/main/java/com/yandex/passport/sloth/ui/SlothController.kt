package com.yandex.passport.sloth.ui

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothUiAction
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.flow.Flow

/**
 * Exposes URLs and UI actions as flows; outcomes are reported through showResult.
 */
interface SlothController {
    val urls: Flow<CommonUrl>
    val wishes: Flow<SlothUiAction>

    fun onEvent(event: SlothEvent)
    fun parseUrl(url: String): UrlCommand
    suspend fun processUrl(url: String): String?
    suspend fun showResult(result: AuthOutcome)

    /** Performs a request [message] of the page; the script that answers the page, or null. */
    suspend fun performCommand(message: String): String? = null
}
