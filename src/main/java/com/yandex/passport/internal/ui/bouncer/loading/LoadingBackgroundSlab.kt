/*
 * Loading view whose only change from its base is painting the main passport background drawable
 * onto its root layout.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import app.dsl.layout.setBackgroundRes
import android.app.Activity
import android.widget.LinearLayout
import com.yandex.passport.R

internal class LoadingBackgroundSlab(
    activity: Activity
): LoadingView(activity) {
    override fun LinearLayout.applyBackground() {
        this.setBackgroundRes(R.drawable.passport_background_main)
    }
}
