package com.yandex.passport.internal.ui.bouncer.roundabout.items

import app.vector.DelegatingDrawable

/** The drawable's intrinsic width. */
internal var DelegatingDrawable<*>.width: Int
  get() = intrinsicWidth
  set(value) {
    intrinsicWidth = value
  }

/** The drawable's intrinsic height. */
internal var DelegatingDrawable<*>.height: Int
  get() = intrinsicHeight
  set(value) {
    intrinsicHeight = value
  }
