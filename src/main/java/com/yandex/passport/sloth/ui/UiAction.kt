package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEvent

/**
 * What a screen asks its [SlothController] to do.
 */
sealed interface UiAction {
    /** Start handling: each UI action of the controller is reported to it as a wish event. */
    object Handle : UiAction
}

/** Runs [action] on this controller; [UiAction.Handle] returns only when [SlothController.wishes] ends. */
internal suspend fun SlothController.perform(action: UiAction) {
    when (action) {
        UiAction.Handle -> wishes.collect { onEvent(SlothEvent.UiWishEvent(it.toString())) }
    }
}
