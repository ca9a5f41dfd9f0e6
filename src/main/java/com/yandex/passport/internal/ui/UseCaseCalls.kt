package com.yandex.passport.internal.ui

import app.usecase.UseCase

/**
 * Runs a use case as the sign-in screens call it, `useCase(params)`: the same as [UseCase.execute].
 */
internal suspend operator fun <P, R> UseCase<P, R>.invoke(params: P): R = execute(params)

/** The same as [UseCase.execute], under the name the lite registration calls it by. */
internal suspend fun <P, R> UseCase<P, R>.perform(params: P): R = execute(params)
