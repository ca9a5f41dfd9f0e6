/*
 * Dagger factory that builds a new BindingModel around the injected CardBindingClient on each
 * get(), failing fast if the module or the client is null.
 */
package app.payment.di;

import app.pay.googlepay.callbacks.BindingModel;
import app.payment.flow2.CardBindingClient;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CardBindingFactory implements Factory {
    public final ProviderModule module;

    public final Provider<CardBindingClient> cardBindingServiceProvider;

    public CardBindingFactory(ProviderModule module, Provider<CardBindingClient> cardBindingServiceProvider) {
        this.module = module;

        this.cardBindingServiceProvider = cardBindingServiceProvider;
    }

    @Override
    public Object get() {
        ProviderModule module = this.module;
        CardBindingClient cardBindingService = cardBindingServiceProvider.get();
        // The provider is called before the module check, so a null module fails only after the
        // client has been obtained.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(cardBindingService, "cardBindingService");
        return new BindingModel(cardBindingService);
    }
}
