package com.yandex.passport.internal.network.backend.requests

import app.bradenix.network.nullIfEmpty

/** The call form of [String.nullIfEmpty] that the response transformers use. */
internal fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()
