/*
 * Bundle codec for payment auth arguments under "payment-auth-arguments".
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.network.response.PaymentAuthArguments

internal object PaymentAuthArgumentsKey : ParcelableKey<PaymentAuthArguments>("payment-auth-arguments")
