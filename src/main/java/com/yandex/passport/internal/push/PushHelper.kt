package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * Push helpers of the account provider.
 */
class PushHelper {

    /** The uid a received push bundle names under "uid". */
    fun extractUid(bundle: Bundle): Long =
        checkNotNull(bundle.getString("uid")) { "missing key uid" }.toLong()

    /** The time (ms) a received push bundle names under "timestamp". */
    fun extractTimestamp(bundle: Bundle): Long =
        checkNotNull(bundle.getString("timestamp")) { "missing key timestamp" }.toLong()
}
