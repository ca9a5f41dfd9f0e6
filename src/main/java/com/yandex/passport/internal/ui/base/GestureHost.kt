package com.yandex.passport.internal.ui.base

import androidx.core.view.GestureDetectorCompat

/**
 * Owns the gesture detector that [GestureTouchListener] feeds every touch of its view to.
 * Written from GestureTouchListener, its only user.
 */
open class GestureHost(@JvmField val gestureDetector: GestureDetectorCompat)
