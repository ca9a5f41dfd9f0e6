package com.yandex.passport.internal.network.response

/**
 * The backend's answer to sending a magic link: whether it went out ([value]), how often the app
 * asks whether the link was opened ([code], in seconds) and how long the link lives ([subcode], in
 * seconds); 0 where the backend does not say.
 */
class ResponseData(
    @JvmField val value: Boolean,
    @JvmField val code: Int,
    @JvmField val subcode: Int,
)
