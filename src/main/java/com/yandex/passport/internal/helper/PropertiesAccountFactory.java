/*
 * Dagger factory that produces a new DomikLoginHelper on every get(). It stores five providers. On
 * each call it resolves the API environment registry, the passport properties, the login
 * controller, the password authorization request and the phonish registration use case, and passes
 * them in that order. DomikLoginHelper is the type the runnables in the interaction package hold
 * as loginHelper and call for track, uid and TOTP authorization.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertiesAccountFactory implements Factory {
    public final Provider<LoginController> accountProvider;
    public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
    public final Provider<PassportProperties> propertiesProvider;
    public final Provider<AuthorizeByPasswordRequest> requesterProvider;
    public final Provider<RegisterPhonishUseCase> useCaseProvider;

    public PropertiesAccountFactory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<PassportProperties> propertiesProvider, Provider<LoginController> accountProvider, Provider<AuthorizeByPasswordRequest> requesterProvider, Provider<RegisterPhonishUseCase> useCaseProvider) {
        this.clientChooserProvider = clientChooserProvider;
        this.propertiesProvider = propertiesProvider;
        this.accountProvider = accountProvider;
        this.requesterProvider = requesterProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        // These are positional arguments that must follow DomikLoginHelper's constructor order.
        // Note that accountProvider supplies the LoginController and requesterProvider supplies
        // the AuthorizeByPasswordRequest.
        return new DomikLoginHelper(this.clientChooserProvider.get(), this.propertiesProvider.get(), this.accountProvider.get(), this.requesterProvider.get(), this.useCaseProvider.get());
    }
}
