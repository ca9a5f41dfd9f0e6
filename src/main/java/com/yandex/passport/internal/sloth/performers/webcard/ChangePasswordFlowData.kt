package com.yandex.passport.internal.sloth.performers.webcard

import app.usecase.UseCase
import com.yandex.passport.internal.ui.suspicious.ChangePasswordData

/**
 * The name the web card's change password event gives [ChangePasswordData], what
 * [com.yandex.passport.internal.usecase.SuspiciousEnterUseCase] yields.
 */
internal typealias ChangePasswordFlowData = ChangePasswordData

/**
 * Runs the use case with [params]: [UseCase.execute] under the name the web card performers call.
 */
internal suspend fun <P, R> UseCase<P, R>.use(params: P): R = execute(params)
