/*
 * Wraps a push-data Bundle as an EntryValue keyed by PushDataKeyMethod.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal class PushDataCall(pushData: Bundle) : EntryValue<Bundle>(PushDataKeyMethod, pushData)
