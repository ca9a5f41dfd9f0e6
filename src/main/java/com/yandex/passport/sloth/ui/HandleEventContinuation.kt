package com.yandex.passport.sloth.ui

/**
 * Work of the coroutine that [SlothSlab] launches when it starts handling [interactor].
 */
internal suspend fun handleInteractor(interactor: SlothController) {
    interactor.perform(UiAction.Handle)
}
