package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a web view screen finished on: the last URL it loaded.
 */
@Parcelize
class WebViewResult(@JvmField val url: String) : Parcelable
