package com.yandex.passport.internal.ui.challenge.delete

import android.content.Context
import android.view.View
import app.slab.PlaceholderSlabFactory
import app.slab.ViewBackedSlab

/** A slab showing nothing (a hidden progress view): the screen under the confirmation dialog. */
internal class EmptySlab(context: Context) : ViewBackedSlab<View, PlaceholderSlabFactory>() {

    private val ui = PlaceholderSlabFactory(context)

    override fun factory(): PlaceholderSlabFactory = ui
}
