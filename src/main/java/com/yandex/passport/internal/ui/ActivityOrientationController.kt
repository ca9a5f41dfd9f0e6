package com.yandex.passport.internal.ui

import android.app.Activity

/**
 * The [OrientationLock] of one activity, under the name the component's providers give it.
 */
internal class ActivityOrientationController(activity: Activity) : OrientationLock(activity)
