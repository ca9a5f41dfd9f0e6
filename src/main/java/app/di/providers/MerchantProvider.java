/*
 * Returns the merchant token stored in ComponentDependencies unchanged.
 */
package app.di.providers;

import dagger.internal.Factory;

import payment.model.MerchantToken;

import java.util.Objects;

public final class MerchantProvider implements Factory {
    public final ComponentDependencies dependencies;

    public MerchantProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        MerchantToken merchantToken = this.dependencies.merchant;
        // A null merchant throws NullPointerException here rather than reaching code that expects
        // a token.
        Objects.requireNonNull(merchantToken, "Cannot return null from a non-@Nullable @Provides method");
        return merchantToken;
    }
}
