/*
 * Binds each supported command method to the performer that handles it, acting as the
 * CommandBinder. Ten methods map one-to-one onto the ten performers passed to the constructor. Any
 * other method gets null, which means it has no binding here.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.sloth.command.CommandMethod
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.dependencies.CommandBinder

class SlothCommandPerformers internal constructor(
    private val getCustomEulaStrings: EulaCommandPerformer,
    private val getOtp: GetOtpCommandPerformer,
    private val getPhoneRegionCode: GetPhoneRegionCodeCommandPerformer,
    private val getSms: GetSmsCommandPerformer,
    private val getSmsDebug: SignatureHashCommandPerformer,
    private val getXTokenClientId: GetXTokenClientIdCommandPerformer,
    private val requestLoginCredentials: RequestLoginCredentialsCommandPerformer,
    private val requestMagicLinkParams: RequestMagicLinkParamsCommandPerformer,
    private val requestSavedExperiments: ExperimentFlagsCommandPerformer,
    private val saveLoginCredentials: SaveLoginCredentialsCommandPerformer
) : CommandBinder {

    @Suppress("UNCHECKED_CAST")
    override fun <D> createCommandBinding(method: CommandMethod): ParamCommand<D>? {
        return when (method) {
            CommandMethod.GET_CUSTOM_EULA_STRINGS -> getCustomEulaStrings
            CommandMethod.GET_OTP -> getOtp
            CommandMethod.GET_PHONE_REGION_CODE -> getPhoneRegionCode
            CommandMethod.GET_SMS -> getSms
            CommandMethod.GET_SMS_DEBUG -> getSmsDebug
            CommandMethod.GET_X_TOKEN_CLIENT_ID -> getXTokenClientId
            CommandMethod.REQUEST_LOGIN_CREDENTIALS -> requestLoginCredentials
            CommandMethod.REQUEST_MAGIC_LINK_PARAMS -> requestMagicLinkParams
            CommandMethod.REQUEST_SAVED_EXPERIMENTS -> requestSavedExperiments
            CommandMethod.SAVE_LOGIN_CREDENTIALS -> saveLoginCredentials
            else -> null
        } as? ParamCommand<D>
    }
}
