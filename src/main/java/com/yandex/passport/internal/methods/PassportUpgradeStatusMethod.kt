/*
 * Stores AccountExtras by ordinal under "passport-upgrade-status"; decoding throws
 * IllegalStateException when the value is missing.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.api.AccountExtras

internal object PassportUpgradeStatusMethod : EnumBundleCodec<AccountExtras>("passport-upgrade-status", AccountExtras::class)
