package com.yandex.passport.internal.ui.authsdk

import android.content.pm.PackageManager
import com.yandex.passport.internal.entities.ClientAppInfo

/** [ClientAppInfo.from] under the name the payment step calls it by. */
internal fun ClientAppInfo.Companion.fromPackage(packageManager: PackageManager, packageName: String): ClientAppInfo =
    from(packageManager, packageName)
