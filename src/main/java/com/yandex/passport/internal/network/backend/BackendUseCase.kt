package com.yandex.passport.internal.network.backend

import app.usecase.UseCase

/** A use case that answers with a Result, as every [BackendRequest] does. */
typealias BackendUseCase<P, R> = UseCase<P, Result<R>>
