package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.sloth.SlothDependencyFactory
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothPerformHolder
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothDependencies
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.CommandBinder

/** The params of the sloth to start, as the sloth middleware reads them. */
internal val BouncerAction.StartSloth.params: SlothParams get() = slothParams

/** The command performers of the bouncer's sloth ([SlothDependencies.performConfiguration]). */
internal val SlothDependencies.performBindings: PrimarySlothPerformHolder get() = performConfiguration

/** The performers as the binders list a sloth component is configured with. */
internal val PrimarySlothPerformHolder.binder: List<CommandBinder> get() = listOf(primarySlothPerformBinder)

/** [SlothDependencyFactory.createDependencies] in the call form of the sloth middleware. */
internal fun SlothDependencyFactory.create() = createDependencies()
