/*
 * Checks how ClientInfoProvider picks its app id and package name from PassportProperties and from
 * the Robolectric application's package info. Each case builds a fresh provider through a helper
 * that leaves every other property empty or null.
 */
package com.yandex.passport.internal.common

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.yandex.passport.internal.properties.PassportProperties
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientInfoProviderTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private fun provider(appId: String?, packageName: String?) = ClientInfoProvider(
        context,
        PassportProperties(
            credentialsByEnvironment = emptyMap(),
            masterCredentialsByEnvironment = emptyMap(),
            applicationPackageName = null,
            applicationVersion = null,
            backendHost = null,
            legacyBackendHost = null,
            okHttpClientBuilder = OkHttpClient.Builder(),
            appId = appId,
            packageName = packageName,
        )
    )

    @Test
    fun appIdFallsBackToTheVersionNameThenToNullText() {
        // A non-empty appId from the properties wins over the version name.
        assertEquals("host-app", provider("host-app", null).appId)

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The changed package info must be installed again before the package manager reports the
        // new version name.
        packageInfo.versionName = "7.1"
        shadowOf(context.packageManager).installPackage(packageInfo)
        // An empty appId is passed over just as null is, so the version name 7.1 is used.
        assertEquals("7.1", provider("", null).appId)

        packageInfo.versionName = null
        shadowOf(context.packageManager).installPackage(packageInfo)
        // With neither an appId nor a version name, the result is the text "null" rather than a
        // null value.
        assertEquals("null", provider(null, null).appId)
    }

    @Test
    fun emptyPackageNameFallsBackToTheContextPackage() {
        assertEquals("com.host", provider(null, "com.host").packageName)
        // An empty packageName is treated like a missing one.
        assertEquals(context.packageName, provider(null, "").packageName)
    }
}
