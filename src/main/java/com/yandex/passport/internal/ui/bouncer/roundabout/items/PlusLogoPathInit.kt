/*
 * Configures the plus logo vector. It sets bounds of 10 wide and 11 high, loads the path string
 * from resources and sets the colour resource. GradientCircleDrawable passes it to
 * PathDrawableInit to build its logo.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.graphics.RectF
import com.yandex.passport.R
import app.vector.VectorDrawableConfig

object PlusLogoPathInit :  Function1<VectorDrawableConfig, Unit> {
    override fun invoke(config: VectorDrawableConfig) {
        config.apply {
            // Width and height are set in separate passes, so each pass touches only its own two
            // edges. When bounds is null, a new RectF is created first and then filled.
            10f.let { param -> bounds?.let {
                it.left = 0f
                it.right = param

            } ?: kotlin.run {
                bounds = RectF()
                bounds?.let {
                    it.left = 0f
                    it.right = param
                }
            } }
            11f.let { param -> bounds?.let {
                it.top = 0f
                it.bottom = param
            } ?: kotlin.run {
                bounds = RectF()
                bounds?.let {
                    it.top = 0f
                    it.bottom = param
                }
            } }
            pathData = appContext.resources.getString(R.string.passport_path_plus_logo)
            colorRes = R.color.passport_roundabout_plus_logo
        }
    }
}
