/*
 * Configures the passport-based application: an animated loading indicator, FlavorConfig as the
 * build credentials, legal links from string resources and FlavorKeyProvider for client
 * credentials.
 */
package com.eldador

import app.flavor.FlavorConfig
import app.flavor.FlavorKeyProvider
import app.passport.PassportApplication
import app.passport.account.CredentialsProvider
import app.passport.account.LegalData
import app.ui.progress.LoadingIndicator
import app.config.BuildCredentials

open class RidaApplication : PassportApplication() {
    override fun getLoadingIndicator(): LoadingIndicator = LoadingIndicator.Animation
    override fun getPlatformProvider(): BuildCredentials = FlavorConfig

    /**
     * Both URLs are read from resources at call time, so they follow the current resource
     * configuration.
     */
    override fun getLegalData(): LegalData {
        val eulaAgreementUrl = getString(R.string.passport_eula_agreement_url)
        val privacyPolicyUrl = getString(R.string.passport_privacy_policy_url)
        return LegalData(eulaAgreementUrl, privacyPolicyUrl)
    }

    /**
     * A new FlavorKeyProvider is created on each call.
     */
    override fun getCredentialsFactory(): CredentialsProvider = FlavorKeyProvider()

    /**
     * Always a one-element list holding "rida".
     */
    override fun getEmptyStringList(): List<String> = listOf("rida")
}
