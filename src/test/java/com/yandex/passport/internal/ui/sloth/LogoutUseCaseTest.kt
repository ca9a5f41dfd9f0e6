/*
 * Checks that a failed x_token request, made while the Auth SDK web screen opens for a signed-in
 * account, leaves that account's client token in storage. The test stores an account and confirms
 * its client token. It then rebuilds the passport component with an OkHttp interceptor that
 * answers the x_token path with an error body. Finally it opens AuthSdkSlothActivity for the
 * account and counts the account's rows in the tokens table.
 */
package com.yandex.passport.internal.ui.sloth

import android.database.DatabaseUtils
import app.passport.account.getToken
import com.eldador.PassportScreenTest
import com.eldador.RidaApplication
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.authsdk.AuthSdkProperties
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivity
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The scopes page of the Auth SDK's web screen, asked for signed in as the account (LogoutUseCase). */
class LogoutUseCaseTest : PassportScreenTest() {

    @Test
    fun aBackendFailureOfTheSignedInScopesPageKeepsTheAccountsClientToken() {
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        val uid = passport.storeAccount(7411, "master-ivan", "Ivan")
        // The client token is present before the screen opens, so the count of one at the end
        // shows it was kept, not that it was never there.
        assertEquals("client-master-ivan", app.getComponent().pushAck.passportApi.getToken(uid))
        // The backend fails the signed-in page's session request (x_token) with an error that refuses no token.
        val properties = app.createPassportProperties()
        // Every other request passes through unchanged; only a path ending in /auth/x_token/ gets
        // a 200 response whose JSON reports status error.
        properties.okHttpClientBuilder.addInterceptor { chain ->
            if (!chain.request().url.encodedPath.endsWith("/auth/x_token/")) chain.proceed(chain.request())
            else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":"error","errors":["backend.failed"]}""".toResponseBody()).build()
        }
        // Replaces the global component so the screen's network calls use the builder carrying the
        // interceptor, while keeping the existing reporter.
        DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder().setApplicationContext(app)
            .setIReporterInternal(DependencyContainer.reporter).setProperties(properties).build()

        val request = AuthSdkProperties("client", listOf("login:info"), "token", LoginProperties.Builder().build(), false, uid, "caller", null, null)
        Robolectric.buildActivity(AuthSdkSlothActivity::class.java, AuthSdkSlothActivity.AuthSdkContract().createIntent(app, request.createLaunchInput(uid))).setup()
        settle()
        val database = DependencyContainer.getPassportProcessGlobalComponent().getDatabaseHelper().readableDatabase
        // Exactly one token row for the serialized uid is expected after the screen has run.
        assertEquals(1L, DatabaseUtils.queryNumEntries(database, "tokens", "uid = ?", arrayOf(uid.serialize())))
    }
}
