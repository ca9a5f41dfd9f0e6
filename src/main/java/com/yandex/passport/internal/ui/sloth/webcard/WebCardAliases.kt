package com.yandex.passport.internal.ui.sloth.webcard

import android.view.View
import app.dsl.layout.ViewProvider
import com.yandex.passport.api.exception.PassportExceptionWrapper
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.internal.sloth.SlothDependencyFactory
import com.yandex.passport.internal.ui.sloth.bindData
import com.yandex.passport.sloth.ui.Screen
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.Job
import com.yandex.passport.sloth.dependencies.SlothDependencies

/** The web card reads the holder's performers under this name. */
internal val WebCardSlothPerformHolder.performers get() = webCardSlothPerformBinder

/** [SlothDependencyFactory.createDependencies] in the call form of the web card. */
internal fun SlothDependencyFactory.create(): SlothDependencies = createDependencies()

/** The view of a [ViewProvider], as the web card's animation reads it. */
internal val <V : View> ViewProvider<V>.view: V get() = provideView()

/** [PassportExceptionWrapper.from] under the name the web card's result handling calls it by. */
internal fun PassportExceptionWrapper.Companion.create(errors: List<SlothError>): PassportExceptionWrapper = from(errors)

/** [bindData] under the name the web card calls it by. */
internal fun Screen.process(data: SlothUiData): Job = bindData(data)
