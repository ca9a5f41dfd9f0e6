/*
 * Declares how a modal is shown: its Presentation, whether it can be dismissed or closed, and the
 * Label for its additional action. ModalDefaults only adds DEFAULT_STYLE.
 */
package com.yandex.passport.api

public interface ModalOptions {

    public val presentation: Presentation

    public val isDismissible: Boolean

    public val isCloseable: Boolean

    public val additionalAction: Label

    public interface ModalDefaults : ModalOptions {

        public companion object {

            public const val DEFAULT_STYLE: Int = 0
        }
    }
}
