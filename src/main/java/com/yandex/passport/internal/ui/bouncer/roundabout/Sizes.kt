/*
 * Holds fixed layout sizes, each converted from dp to pixels once.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.util2.dpToPx

object Sizes {
	val baseSize = 44.dpToPx
	/**
	 * Base size plus 4 dp, each converted to pixels before adding.
	 */
	val baseOffset = baseSize + 4.dpToPx

	init {
		// computed but not kept
		24.dpToPx
	}

	val padding = 24.dpToPx
}
