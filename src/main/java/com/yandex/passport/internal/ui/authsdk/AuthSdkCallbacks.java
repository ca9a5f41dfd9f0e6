/*
 * Declares the callbacks an auth SDK host implements to learn about account changes, a permissions
 * response paired with its account, cancellation and the final result.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.ui.ErrorCode;

public interface AuthSdkCallbacks {
    void onAccountRemoved(PassportAccount passportAccount);

    void onAccountSelected(ErrorCode errorCode, PassportAccount passportAccount);

    void onAuthResponse(PermissionsResult permissionsResult, PassportAccount passportAccount);

    void onCancel();

    void onResult(AuthResult authResult);
}
