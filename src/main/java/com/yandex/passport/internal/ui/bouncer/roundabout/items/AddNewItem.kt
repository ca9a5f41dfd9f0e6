package com.yandex.passport.internal.ui.bouncer.roundabout.items

/** The add-account row's item: the adapter shows [AddNewSlab] for [ItemsCompanion]. */
internal typealias AddNewItem = ItemsCompanion
