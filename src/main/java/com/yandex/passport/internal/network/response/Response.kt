package com.yandex.passport.internal.network.response

/**
 * One poll of a magic link: whether it was confirmed, and what lite registration then asks for.
 */
class Response(
    @JvmField val success: Boolean,
    @JvmField val confirmationRequirements: ConfirmationRequirements,
)
