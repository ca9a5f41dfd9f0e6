/*
 * Builds the intents and URIs that the social login flow uses to open an external browser, and
 * checks whether the system default browser is a supported one. Both URI helpers take their scheme
 * from the app's package name, so each host app gets its own callback address. The default-browser
 * check resolves which activity would open a web link and compares that activity's package against
 * a fixed subset of the Browser enum.
 */
package com.yandex.passport.internal.ui.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Класс содержит служебные методы для запуска браузера и проверки данных.
 */
object BrowserHelper {

    fun getBrowserUriString(context: Context): String =
        String.format("%s.%s://%s/", context.packageName, "passport", "social")

    /**
     * Создание интента открытия страницы аутентификации.
     *
     * @param context текущий контекст
     * @param uri     ссылка на внешнюю страницу
     */
    @JvmOverloads
    fun createIntent(
        context: Context,
        uri: Uri,
        targetPackageName: String? = null,
        skipSettingTargetPackageName: Boolean = false
    ): Intent {
        // The intent always targets SocialBrowserActivity, and both extras are put even when
        // targetPackageName is null.
        return Intent(context, SocialBrowserActivity::class.java).apply {
            data = uri
            putExtra("target-package-name", targetPackageName)
            putExtra("skip-setting-target-package-name", skipSettingTargetPackageName)
        }
    }

    fun buildAuthUri(context: Context): Uri {
        return Uri.Builder()
            .scheme(context.packageName + ".passport")
            .authority("n2b_auth")
            .build()
    }

    /**
     * @return является ли браузер по умолчанию в системе одним из приложений списка
     */
    fun isSupportedBrowserDefault(packageManager: PackageManager): Boolean {
        // Only these seven Yandex entries count; Chrome, Firefox and the other enum values never
        // make the check return true.
        val supportedBrowsers: Set<Browser> = setOf(
            Browser.YA_BRO,
            Browser.YA_BRO_BETA,
            Browser.YA_BRO_ALPHA,
            Browser.YA_SEARCHAPP,
            Browser.YA_SEARCHAPP_BETA,
            Browser.YA_START,
            Browser.YA_START_BETA
        )
        if (supportedBrowsers.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru/"))
            // MATCH_DEFAULT_ONLY limits resolution to activities that accept the default category;
            // if nothing resolves, the elvis below returns false.
            val defaultBrowserComponentName =
                packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val defaultPackageName =
                defaultBrowserComponentName?.activityInfo?.packageName ?: return false
            if (supportedBrowsers.any { it.packageName == defaultPackageName }) {
                return true
            }
        }
        return false
    }

    /** Whether the default browser is one of the supported ones, under the name the password screen asks it by. */
    fun isYandexBrowserDefault(packageManager: PackageManager): Boolean = isSupportedBrowserDefault(packageManager)

    enum class Browser(val packageName: String) {
        YA_BRO("com.yandex.browser"),
        YA_BRO_BETA("com.yandex.browser.beta"),
        YA_BRO_ALPHA("com.yandex.browser.alpha"),
        YA_SEARCHAPP("com.yandex.searchapp"),
        YA_SEARCHAPP_BETA("com.yandex.searchapp.beta"),
        YA_START("ru.yandex.searchplugin"),
        YA_START_BETA("ru.yandex.searchplugin.beta"),
        CHROME("com.android.chrome"),
        CHROME_BETA("com.android.chrome.beta"),
        CHROME_DEV("com.android.chrome.dev"),
        FIREFOX("org.mozilla.firefox"),
        HUAWEI("com.huawei.browser"),
        OPERA("com.opera.browser"),
        SAMSUNG("com.sec.android.app.sbrowser");

        companion object
    }
}
