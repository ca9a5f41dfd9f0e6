/*
 * Chooses which performer handles each command method a web card page may call. It returns one of
 * six injected performers for a known method and null for any other method. Only the change
 * password and popup size performers publish through the web card event flow. The other four
 * performers are injected as they are.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import com.yandex.passport.internal.sloth.performers.EulaCommandPerformer
import com.yandex.passport.internal.sloth.performers.ExperimentFlagsCommandPerformer
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer
import com.yandex.passport.sloth.command.CommandMethod
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.dependencies.CommandBinder

internal class WebCardSlothPerformBinder(
    private val beginChangePasswordFlow: BeginChangePasswordFlowCommandPerformer,
    private val setPopupSizeCommand: SetPopupSizeCommandPerformer,
    private val getPhoneRegionCode: GetPhoneRegionCodeCommandPerformer,
    private val requestSavedExperiments: ExperimentFlagsCommandPerformer,
    private val getCustomEulaStrings: EulaCommandPerformer,
    private val requestLoginCredentials: RequestLoginCredentialsCommandPerformer
) : CommandBinder {
    /**
     * The caller picks D, and the cast is unchecked because generics are erased at runtime. D must
     * match the data type of the performer returned for that method. For example, D is Unit for
     * BEGIN_CHANGE_PASSWORD_FLOW and SetPopupSizeData for SET_POPUP_SIZE.
     */
    override fun <D> createCommandBinding(method: CommandMethod): JsExternalCommandPerformer<D>? {
        // Unsupported methods yield null, which the cast below passes through
        return when (method) {
            CommandMethod.BEGIN_CHANGE_PASSWORD_FLOW -> beginChangePasswordFlow
            CommandMethod.SET_POPUP_SIZE -> setPopupSizeCommand
            CommandMethod.GET_PHONE_REGION_CODE -> getPhoneRegionCode
            CommandMethod.REQUEST_SAVED_EXPERIMENTS -> requestSavedExperiments
            CommandMethod.GET_CUSTOM_EULA_STRINGS -> getCustomEulaStrings
            CommandMethod.REQUEST_LOGIN_CREDENTIALS -> requestLoginCredentials
            else -> null
        } as JsExternalCommandPerformer<D>?
    }
}
