package com.yandex.passport.internal.ui.bouncer.roundabout.items

/** The social network an account row names in its subtitle. */
internal typealias SocialProvider = SocialNetwork

/** The blank-subtitle layout of an account row. */
internal typealias BlankSubtitleConstraints = ConstraintsApplier2
