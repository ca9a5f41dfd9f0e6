package com.yandex.passport.internal.clipboard

import android.content.ClipboardManager

/**
 * The [ClipboardController] over the system clipboard: the [SystemClipboardWriter].
 */
internal class ClipboardControllerImpl(clipboardManager: ClipboardManager?) :
    SystemClipboardWriter(clipboardManager), ClipboardController
