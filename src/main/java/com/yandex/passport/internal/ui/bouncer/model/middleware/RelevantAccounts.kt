package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.usecase.RelevantAccountsUseCase

/** Loads the accounts relevant to [properties] ([RelevantAccountsUseCase.execute]). */
internal suspend fun RelevantAccountsUseCase.run(properties: LoginProperties): RelevantAccountsUseCase.Loaded =
    execute(properties)
