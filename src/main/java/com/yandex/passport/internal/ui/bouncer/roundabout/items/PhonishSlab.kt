package com.yandex.passport.internal.ui.bouncer.roundabout.items

/** The roundabout row of a phonish account (the adapter's phonish slab is [AccountNameSlab]). */
internal typealias PhonishSlab = AccountNameSlab
