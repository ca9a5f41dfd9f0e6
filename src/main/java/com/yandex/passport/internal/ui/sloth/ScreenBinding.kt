package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.ui.Screen
import com.yandex.passport.sloth.ui.SlothUiData
import com.yandex.passport.sloth.ui.handleInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hands the sloth controller of [data] to this screen: the screen runs its session ([Screen.show])
 * and the controller's UI actions are handled ([handleInteractor]) in the screen's scope until they
 * end.
 */
internal fun Screen.bindData(data: SlothUiData): Job {
    show(data.interactor)
    return launch { handleInteractor(data.interactor) }
}

/** [bindData] under the name the standalone screen calls it by. */
internal fun Screen.update(data: SlothUiData): Job = bindData(data)
