/*
 * Bundles the Android context, the coroutine dispatchers, flags and the pluggable services the
 * sloth code depends on into one holder that the caller builds.
 */
package com.yandex.passport.sloth.dependencies

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider

class SlothDependencies(
    @JvmField val context: Context,
    @JvmField val coroutineDispatchers: CoroutineDispatchers,
    @JvmField val authDelegate: AccountFetcher,
    @JvmField val urlProvider: UrlProvider,
    @JvmField val baseUrlProvider: AccountUrlProvider,
    @JvmField val eulaUrlChecker: EulaUrlChecker,
    @JvmField val flags: SlothFlags,
    @JvmField val reportDelegate: ReportDelegate,
    @JvmField val uiLanguageProvider: UiLanguageProvider,
    @JvmField val webParamsProvider: WebParamsProvider,
)
