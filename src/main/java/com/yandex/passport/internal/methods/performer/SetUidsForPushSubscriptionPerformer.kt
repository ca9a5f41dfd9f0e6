package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.push.PushManager
import javax.inject.Provider

/** [PushSubscribePerformer] under the name the DI graph builds it by. */
internal class SetUidsForPushSubscriptionPerformer(
    accountsRetriever: AccountsRetriever,
    applicationDetailsProvider: ApplicationDetailsProvider,
    extraUidsForPushSubscriptionDao: ExtraUidsDao,
    pushManager: Provider<PushManager>,
) : PushSubscribePerformer(accountsRetriever, applicationDetailsProvider, extraUidsForPushSubscriptionDao, pushManager)
