package com.yandex.passport.internal.ui

import android.app.Activity

/**
 * What an activity's component is built from: the activity it serves.
 */
abstract class ComponentScope<A : Activity>(val activity: A)
