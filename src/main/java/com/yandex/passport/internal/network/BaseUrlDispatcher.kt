package com.yandex.passport.internal.network

import com.yandex.passport.internal.Environment

/**
 * An object for resolving target backend URLs for the specified environment.
 */
interface BaseUrlDispatcher {
    /**
     * Returns social backend URL for the specified environment.
     */
    fun getSocialUrl(environment: Environment): String

    /**
     * Returns backend URL for the specified environment.
     */
    fun getBackendUrl(environment: Environment): String

    /**
     * Returns a frontend URL for specified environment.
     * Frontend url differs because of localization.
     */
    fun getFrontendUrl(environment: Environment, language: String? = null): String

    /**
     * Returns WebAm URL
     */
    fun getWebAmUrl(environment: Environment): String

    /**
     * Returns a URL used for closing WebView UI
     */
    fun getCloseWebViewUrl(environment: Environment): String

    /**
     * Returns applink URL
     */
    fun getAppLinkUrl(environment: Environment, clientId: String): String

    /**
     * Returns https://yandex.ru/user-id url
     * Ignore environment for this url
     */
    fun getUserIdUrl(environment: Environment): String

    /**
     * Returns https://yandex.ru url
     */
    fun getYandexUrl(): String
}
