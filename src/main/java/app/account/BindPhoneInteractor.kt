/*
 * Checks that a phone can be bound to the stored account, builds a Passport bind-phone intent for
 * that uid and starts it for a result under code 1002. Invalid input or a missing uid throws
 * before any activity starts, and AccountDelegateImpl.bindPhone turns that exception into a
 * failure.
 */
package app.account

import app.passport.account.PassportAccountHelper
import app.platform.activity.ActivityStarter
import auth.model.PhoneData
import app.passport.account.createBindPhoneIntent
import com.yandex.passport.internal.properties.BindPhoneProperties

class BindPhoneInteractor(
    private val activityStarter: ActivityStarter,
    private val passportInteractor: PassportAccountHelper,
    private val credentialsStorage: CredentialsStorage
) {

    fun startBindPhone(phoneData: PhoneData?) {
        // Rejects editing that is disabled with a null or empty number. A null phoneData passes
        // this check, because the safe call yields null rather than true.
        if (phoneData?.phoneEditingDisabled == true && phoneData.phone.isNullOrEmpty()) {
            throw IllegalArgumentException("disablePhoneEditing is true and phone number is empty")
        }
        if (!credentialsStorage.hasUid()) {
            throw IllegalStateException("Have no account uid, authorization is needed")
        }
        val uid = credentialsStorage.uid
        val intent = passportInteractor.passportApi.createBindPhoneIntent(
            passportInteractor.context,
            BindPhoneProperties.Builder()
                .apply {
                    // The explicit this is needed because the local uid shadows the builder's
                    // property.
                    this.uid = with(passportInteractor) { uid.passportUid() }
                    // A null phoneData or a null phone leaves phoneNumber null.
                    phoneNumber = phoneData?.phone
                    // The number is made uneditable only when editing is disabled; otherwise the
                    // builder's default stays.
                    if (phoneData?.phoneEditingDisabled ?: false) {
                        isPhoneEditable = false
                    }
                }
                .createProperties()
        )

        // The result is not returned here; the caller awaits it separately under the same code.
        activityStarter.startActivityForResult(intent, 1002)
    }
}
