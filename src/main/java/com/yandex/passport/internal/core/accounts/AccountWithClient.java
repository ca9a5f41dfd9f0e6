/*
 * Immutable holder pairing an AccountsUpdater with an ApiEnvironmentRegistry; both are public
 * final fields set once in the constructor and built together by AccountWithClientFactory.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

public class AccountWithClient {

    public final AccountsUpdater accountsUpdater;

    public final ApiEnvironmentRegistry apiEnvironmentRegistry;

    public AccountWithClient(AccountsUpdater accountsUpdater, ApiEnvironmentRegistry apiEnvironmentRegistry) {
        this.accountsUpdater = accountsUpdater;
        this.apiEnvironmentRegistry = apiEnvironmentRegistry;
    }
}
