package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.SlothEventHub
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.AccountUrlProvider
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.sloth.dependencies.UrlProvider
import com.yandex.passport.sloth.dependencies.WebParamsProvider
import com.yandex.passport.sloth.Navigator

/**
 * Collaborators that the start url of a sloth session is made from, held as private constructor
 * properties; like [UrlHandler], the class declares no further members.
 */
class UrlAnalytics(
    private val params: SlothParams,
    private val urlProvider: UrlProvider,
    private val languageProvider: UiLanguageProvider,
    private val webParamsProvider: WebParamsProvider,
    private val accountUrlProvider: AccountUrlProvider,
    private val eventHub: SlothEventHub,
    private val navigator: Navigator,
)
