/*
 * Closed set of row kinds: two stateless markers and a social item carrying a provider; because it
 * is sealed, a when over it can be exhaustive.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

internal sealed interface SlabItem {
    object NoneItem : SlabItem

    object DividerItem : SlabItem

    data class SocialItem(val provider: SocialNetwork) : SlabItem {
        /**
         * Prints as Social(provider=...) instead of the data class default name.
         */
        override fun toString(): String = "Social(provider=$provider)"
    }
}
