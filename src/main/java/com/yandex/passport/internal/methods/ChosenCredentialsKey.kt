/*
 * Bundle codec for the chosen client credentials under "chosen-credentials".
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.credentials.Credentials

internal object ChosenCredentialsKey : ParcelableKey<Credentials>("chosen-credentials")
