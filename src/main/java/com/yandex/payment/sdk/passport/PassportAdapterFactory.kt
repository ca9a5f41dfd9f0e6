package com.yandex.payment.sdk.passport

import passport.auth.PassportBridge
import passport.auth.PassportBridgeImpl

/**
 * The passport adapter the payment kit looks up by name (PassportAdapterLoader): the app's bridge to
 * the passport SDK, which exchanges the payer's token and opens the passport's sign-in.
 */
class PassportAdapterFactory {
    fun create(): PassportBridge = PassportBridgeImpl()
}
