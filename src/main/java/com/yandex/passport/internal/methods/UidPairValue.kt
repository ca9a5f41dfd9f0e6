package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid

/**
 * Carries two uids as the nested bundles "first-uid" and "second-uid" that RpcMethod's uidPair reads.
 */
internal class UidPairValue(override val value: Pair<Uid, Uid>) : BaseMethod<Pair<Uid, Uid>>("uid-pair") {
    override fun encodeArguments(bundle: Bundle) {
        bundle.putBundle("first-uid", value.first.toBundle())
        bundle.putBundle("second-uid", value.second.toBundle())
    }
}
