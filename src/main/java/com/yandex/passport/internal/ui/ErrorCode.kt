package com.yandex.passport.internal.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An error a screen shows: the backend's or a local code and the exception behind it, if any.
 */
@Parcelize
open class ErrorCode @JvmOverloads constructor(
    open val errorCode: String,
    open val exception: Throwable? = null,
) : Parcelable
