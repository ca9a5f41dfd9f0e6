/*
 * Exception with the fixed message payment_auth.required that carries PaymentAuthArguments to
 * whoever catches it.
 */
package com.yandex.passport.internal.network.exception

import com.yandex.passport.common.exception.PassportException
import com.yandex.passport.internal.network.response.PaymentAuthArguments

class PaymentAuthRequiredException(@JvmField val arguments: PaymentAuthArguments) : PassportException("payment_auth.required")
