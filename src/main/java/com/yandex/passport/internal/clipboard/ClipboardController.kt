package com.yandex.passport.internal.clipboard

/**
 * The clipboard as the component binds it: a [ClipboardWriter].
 */
interface ClipboardController : ClipboardWriter
