/*
 * Stores StatusFetchMode by ordinal under "passport-upgrade-status", the key
 * PassportUpgradeStatusMethod also uses.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.upgrader.StatusFetchMode

internal object UpgradeStatusMethod : EnumBundleCodec<StatusFetchMode>("passport-upgrade-status", StatusFetchMode::class)
