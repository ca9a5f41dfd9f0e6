package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.internal.sloth.SlothDependencyFactory
import com.yandex.passport.internal.ui.sloth.bindData
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.Screen
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.Job

/** [SlothDependencyFactory.createDependencies] in the call form of the Auth SDK screen. */
internal fun SlothDependencyFactory.create(): SlothDependencies = createDependencies()

/** [PassportExceptionWrapper.from] under the name the Auth SDK screen calls it by. */
internal fun PassportExceptionWrapper.Companion.wrap(errors: List<SlothError>): PassportExceptionWrapper = from(errors)

/** [bindData] under the name the Auth SDK screen calls it by. */
internal fun Screen.showData(data: SlothUiData): Job = bindData(data)
