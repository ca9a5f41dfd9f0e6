package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.SlothDependencyFactory
import com.yandex.passport.sloth.dependencies.SlothDependencies

/** The standalone screen reads the holder's performers under this name. */
internal val PrimaryPerformBinderHolder.performBinding get() = primarySlothPerformBinder

/** [SlothDependencyFactory.createDependencies] in the call form of the standalone screen. */
internal fun SlothDependencyFactory.build(): SlothDependencies = createDependencies()
