package com.yandex.passport.api.exception

import com.yandex.passport.api.Uid

/**
 * No account on the device matches the requested uid (or other key).
 */
public class UidNotFoundException(message: String) : Exception(message) {

    public constructor(uid: Uid) : this("uid not found: $uid")

    public constructor(key: String, value: String?) : this("account not found by $key: $value")
}
