/*
 * Pairs each social network with a short string held in code, for example VKONTAKTE with "vk".
 */
package com.yandex.passport.api

public enum class SocialNetwork(public val code: String) {

    VKONTAKTE("vk"),

    FACEBOOK("fb"),

    TWITTER("tw"),

    MAILRU("mr"),

    GOOGLE("gg"),

    ODNOKLASSNIKI("ok"),

    MICROSOFT("ms"),

    YAHOO("yh"),

    RAMBLER("ra"),

    ESIA("esia"),

    OTHER("other"),
}
