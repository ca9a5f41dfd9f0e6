package com.yandex.passport.internal.ui.sloth.webcard

import android.content.res.Resources
import android.util.DisplayMetrics
import app.util2.dpToPx

/** The screen's display metrics, as the web card's size events read them. */
internal val displayMetrics: DisplayMetrics get() = Resources.getSystem().displayMetrics

/** Dp to pixels ([dpToPx]), as the web card's size events convert them. */
internal val Float.dp: Int get() = dpToPx

/**
 * [WebCardSlothView.animateViewState] with the margins named as the web card's events name them
 * (vertical, horizontal).
 */
internal fun WebCardSlothView.animateViewState(
    cornerRadius: Float?,
    verticalMargins: Int?,
    horizontalMargins: Int?,
    height: Int?,
    vBias: WebCardSlothView.VBias?,
) = animateViewState(cornerRadius = cornerRadius, vMargins = verticalMargins, hMargins = horizontalMargins, height = height, vBias = vBias)
