package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper

/** [SaveAccountUseCase] under the name the DI graph builds it by. */
internal class ProcessAuthorizationResultUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    accountsSaver: AccountsSaver,
    databaseHelper: DatabaseHelper,
    eventReporter: EventReporter2
) : SaveAccountUseCase(coroutineDispatchers, accountsSaver, databaseHelper, eventReporter)
