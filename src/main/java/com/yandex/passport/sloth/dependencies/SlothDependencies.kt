package com.yandex.passport.sloth.dependencies

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider

/**
 * One holder for every collaborator the sloth flow needs, passed in together.
 */
class SlothDependencies(
    val applicationContext: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val authDelegate: AccountFetcher,
    val urlProvider: UrlProvider,
    val baseUrlProvider: AccountUrlProvider,
    val eulaUrlChecker: EulaUrlChecker,
    val flags: SlothFlags,
    val reportDelegate: ReportDelegate,
    val uiLanguageProvider: UiLanguageProvider,
    val webParamsProvider: WebParamsProvider,
)
