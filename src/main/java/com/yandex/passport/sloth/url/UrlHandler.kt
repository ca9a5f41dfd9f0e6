/*
 * Takes the sign-in parameters, a base URL provider, the URL checker, a finish handler, an error
 * processor and an event reporter, and stores them as private fields; the class body is empty.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.sloth.EventReporter
import com.yandex.passport.sloth.SlothErrorProcessor
import com.yandex.passport.sloth.WebAmUrlHandler
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.AccountUrlProvider

class UrlHandler(
    private val params: SlothParams,
    private val baseUrlProvider: AccountUrlProvider,
    private val urlChecker: UrlChecker,
    private val finishProcessor: WebAmUrlHandler,
    private val errorProcessor: SlothErrorProcessor,
    private val reporter: EventReporter
) {
}
