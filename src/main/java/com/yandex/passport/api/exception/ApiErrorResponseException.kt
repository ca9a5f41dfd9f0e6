package com.yandex.passport.api.exception

/**
 * The backend refused a request made for the track [trackId].
 */
public class ApiErrorResponseException(public val trackId: String) : Exception("api error for track $trackId")
