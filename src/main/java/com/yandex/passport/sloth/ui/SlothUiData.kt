/*
 * Wraps a single SlothController value as immutable data.
 */
package com.yandex.passport.sloth.ui

data class SlothUiData(val interactor: SlothController)
