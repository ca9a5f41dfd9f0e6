package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.usecase.RegisterPhonishUseCase;

/**
 * Builds the DomikLoginHelper used by the login interactions. It takes the environment registry,
 * properties, LoginController, password request and phonish use case.
 */
public final class PropertiesAccountFactory implements n.b.d {
    public final p.a.a<LoginController> accountProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientChooserProvider;
    public final p.a.a<PassportProperties> propertiesProvider;
    public final p.a.a<AuthorizeByPasswordRequest> requesterProvider;
    public final p.a.a<RegisterPhonishUseCase> useCaseProvider;

    public PropertiesAccountFactory(p.a.a<ApiEnvironmentRegistry> clientChooserProvider, p.a.a<PassportProperties> propertiesProvider, p.a.a<LoginController> accountProvider, p.a.a<AuthorizeByPasswordRequest> requesterProvider, p.a.a<RegisterPhonishUseCase> useCaseProvider) {
        this.clientChooserProvider = clientChooserProvider;
        this.propertiesProvider = propertiesProvider;
        this.accountProvider = accountProvider;
        this.requesterProvider = requesterProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached: each get() call returns a new DomikLoginHelper built from freshly
        // fetched dependencies.
        return new DomikLoginHelper(this.clientChooserProvider.get(), this.propertiesProvider.get(), this.accountProvider.get(), this.requesterProvider.get(), this.useCaseProvider.get());
    }
}
