/*
 * Wraps a SlothCommandPerformers instance so it travels as one dependency value.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth

import com.yandex.passport.internal.sloth.performers.SlothCommandPerformers

internal class PrimarySlothPerformHolder(val primarySlothPerformBinder: SlothCommandPerformers)
