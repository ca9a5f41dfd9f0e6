package com.yandex.passport.internal.ui.domik.openwith

import android.app.Activity
import android.content.Intent
import app.bradenix.network.startActivityOrToast

/** Opens [intent] from [activity], or tells the user that nothing can open it. */
internal fun startActivityOrToast(activity: Activity, intent: Intent?) = activity.startActivityOrToast(intent)
