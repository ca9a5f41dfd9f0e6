package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * data variable schema for SetPopupSize command; absent sizes are left to the card's defaults.
 */
@Serializable
data class SetPopupSizeData(
    val mode: String? = null,
    val cornerRadius: Float? = null,
    val horizontalMargins: Float? = null,
    val verticalMargins: Float? = null,
    val height: Float? = null,
    val animate: Boolean = false,
)
