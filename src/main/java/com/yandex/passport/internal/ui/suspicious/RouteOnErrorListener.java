/*
 * Handles an authorization error on the suspicious-enter screen. It always logs the error name. If
 * an account is loaded, it sends the user to the login flow for that account. The login properties
 * limit the account filter to the account's environment, preselect its uid and set the source to
 * passport/suspicious_enter. The global router is then started with the LOGIN road sign and the
 * current activity finishes. If no account has been loaded, the screen stays open.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.router.RoadSign;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.legacy.LegacyLogger;

import java.util.Objects;

public final class RouteOnErrorListener implements TypedObserver {
    public final SuspiciousEnterFragment fragment;

    public RouteOnErrorListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o1) {
        SuspiciousEnterFragment enterFragment = this.fragment;
        ErrorCode error = (ErrorCode) o1;
        Objects.requireNonNull(enterFragment);
        LegacyLogger.error("Authorize error: " + error.name);
        // This is the value AccountLookupRunnable publishes; null means no successful lookup has
        // happened yet.
        PassportAccount account = ((SuspiciousEnterViewModel) enterFragment.viewModel).accountData.getValue();
        if (account != null) {
            LoginProperties loginProperties;
            LoginProperties.Builder propertiesBuilder = new LoginProperties.Builder();
            AccountFilter.Builder accountFilterBuilder = new AccountFilter.Builder();
            accountFilterBuilder.setEnvironment(account.getUid().getEnvironment());
            propertiesBuilder.setAccountFilter(accountFilterBuilder.build());
            propertiesBuilder.source = "passport/suspicious_enter";
            propertiesBuilder.setUid(account.getUid());
            loginProperties = propertiesBuilder.build();
            enterFragment.startActivity(GlobalRouterActivity.Companion.createIntent(
                    enterFragment.requireContext(), RoadSign.LOGIN, loginProperties.toBundle()));
            enterFragment.requireActivity().finish();
        }
    }
}
