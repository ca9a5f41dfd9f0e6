package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.Parcelize

/**
 * What the user menu screen is opened with, under its intent extra
 * "passport-show-user-menu-properties": the [theme] it is shown in and the [environment] of the
 * accounts it shows (the current account's).
 */
@Parcelize
class UserMenuProperties(
    @JvmField val theme: Theme = Theme.FOLLOW_SYSTEM,
    @JvmField val environment: Environment = Environment.PRODUCTION,
) : Parcelable
