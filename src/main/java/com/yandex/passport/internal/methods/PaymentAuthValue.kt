/*
 * Wraps possibly null payment auth arguments together with PaymentAuthArgumentsKey, their codec.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.network.response.PaymentAuthArguments

internal class PaymentAuthValue(value: PaymentAuthArguments?) : EntryValue<PaymentAuthArguments?>(PaymentAuthArgumentsKey, value)
