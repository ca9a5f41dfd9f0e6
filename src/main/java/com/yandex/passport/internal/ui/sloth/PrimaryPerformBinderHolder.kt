/*
 * Wraps a single SlothCommandPerformers instance in its own holder type.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers

class PrimaryPerformBinderHolder(
    val primarySlothPerformBinder: SlothCommandPerformers,
)
