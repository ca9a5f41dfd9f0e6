package com.yandex.passport.internal.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user menu screen is opened with, under its intent extra
 * "passport-show-user-menu-properties". The menu shows the current account, so nothing more is
 * handed on yet.
 */
@Parcelize
class UserMenuProperties : Parcelable
