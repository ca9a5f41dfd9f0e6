/*
 * Parcelable codec for Credentials under client-credentials; a null value is skipped, and an
 * absent entry decodes to null.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.credentials.Credentials

internal object ClientCredentialsKey : ParcelableKey<Credentials>("client-credentials")
