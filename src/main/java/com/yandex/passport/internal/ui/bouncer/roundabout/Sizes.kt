package com.yandex.passport.internal.ui.bouncer.roundabout

import app.ui.kit.dimensions.dpToPxInt

object Sizes {
	val baseSize = dpToPxInt(44)
	/**
	 * Offset is the base size plus a 4dp gap, 48dp in total.
	 */
	val baseOffset = baseSize + dpToPxInt(4)

	init {
		// computed but not kept
		dpToPxInt(24)
	}

	val padding = dpToPxInt(24)
}
