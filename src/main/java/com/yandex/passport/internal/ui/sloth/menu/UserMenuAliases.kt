package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.sloth.SlothDependencyFactory
import com.yandex.passport.internal.sloth.performers.usermenu.FinishEvent
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.sloth.dependencies.SlothDependencies
import kotlinx.coroutines.flow.MutableSharedFlow

/** The user menu reads the holder's command router under this name. */
internal val UserMenuBinderHolder.binders get() = userMenuSlothPerformBinder

/** The menu's finishing events ([UserMenuEventSender.finishEvents]). */
internal val UserMenuEventSender.events: MutableSharedFlow<FinishEvent> get() = finishEvents

/** [SlothDependencyFactory.createDependencies] in the call form of the user menu. */
internal fun SlothDependencyFactory.create(): SlothDependencies = createDependencies()
