/*
 * Single-method hook that hands a component the activity to work with.
 */
package com.yandex.passport.sloth.ui.dependencies

import android.app.Activity

interface ActivityAttacher {
    fun attach(activity: Activity)
}
