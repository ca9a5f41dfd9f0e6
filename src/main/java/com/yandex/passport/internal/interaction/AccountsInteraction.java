/*
 * Interaction that only holds an accounts retriever and an error converter, both set once in the
 * constructor. It starts no work of its own, and ErrorConverter declares no methods.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;

public class AccountsInteraction extends BaseInteraction {
    public final AccountsRetriever accountsRepository;
    public final ErrorConverter errorConverter;

    public interface ErrorConverter {
    }

    public AccountsInteraction(AccountsRetriever accountsRetriever, ErrorConverter errorConverter) {
        this.accountsRepository = accountsRetriever;
        this.errorConverter = errorConverter;
    }
}
