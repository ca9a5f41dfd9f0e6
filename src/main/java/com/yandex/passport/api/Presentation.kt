package com.yandex.passport.api

/**
 * Chooses how a modal screen is shown, through ModalOptions.presentation.
 */
public enum class Presentation {

    /**
     * Present in a modal Bottom Sheet dialog.
     */
    BOTTOM_SHEET,

    /**
     * Present in a Fullscreen dialog.
     */
    FULLSCREEN,
}
