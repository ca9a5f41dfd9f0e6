package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import com.yandex.passport.internal.ui.ComponentScope

/**
 * What the logout screen's component is built from: the activity it serves.
 */
internal class LogoutModule(activity: Activity) : ComponentScope<Activity>(activity)
