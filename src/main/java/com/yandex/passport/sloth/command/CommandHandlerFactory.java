/*
 * Builds a PerformerRegistry from one value taken from each of fourteen injected providers: a
 * SlothParams, a SlothPerformConfiguration, and twelve command performers. The constructor only
 * stores the providers and calls none of them, so nothing is resolved until get() runs. Every
 * get() call asks all providers again and constructs a new PerformerRegistry. Whether two
 * registries share performer objects therefore depends on how the providers are scoped, not on
 * this class.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConstantResultCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommandHandlerFactory implements Factory {
    /**
     * The Provider type parameter, not the field name, tells what each field yields. For example,
     * databaseProvider yields SlothParams, repositoryProvider yields SlothPerformConfiguration,
     * and enterPerformerProvider yields CloseCommandPerformer.
     */
    public final Provider<SlothParams> databaseProvider;
    public final Provider<SlothPerformConfiguration> repositoryProvider;
    public final Provider<ConstantResultCommandPerformer> defaultPerformerProvider;
    public final Provider<CloseCommandPerformer> enterPerformerProvider;
    public final Provider<ReadyCommandPerformer> resultPerformerProvider;
    public final Provider<ConditionsMetCommandPerformer> uiPerformerProvider;
    public final Provider<ShowDebugInfoCommandPerformer> widgetPerformerProvider;
    public final Provider<SocialAuthCommandPerformer> preparePerformerProvider;
    public final Provider<ChooseAccountCommandPerformer> changePerformerProvider;
    public final Provider<SamlSsoAuthCommandPerformer> profilePerformerProvider;
    public final Provider<HintPickerCommandPerformer> contextPerformerProvider;
    public final Provider<StorePhoneNumberCommandPerformer> reloadPerformerProvider;
    public final Provider<FinishWithUrlCommandPerformer> logoutPerformerProvider;
    public final Provider<DeletedAccountAuthCommandPerformer> accountPerformerProvider;


    /**
     * Stores the fourteen providers without calling get() on any of them. A null provider is not
     * rejected here; it would surface only as a NullPointerException once get() dereferences it.
     */
    public CommandHandlerFactory(Provider<SlothParams> databaseProvider, Provider<SlothPerformConfiguration> repositoryProvider, Provider<ConstantResultCommandPerformer> defaultPerformerProvider, Provider<CloseCommandPerformer> enterPerformerProvider, Provider<ReadyCommandPerformer> resultPerformerProvider, Provider<ConditionsMetCommandPerformer> uiPerformerProvider, Provider<ShowDebugInfoCommandPerformer> widgetPerformerProvider, Provider<SocialAuthCommandPerformer> preparePerformerProvider, Provider<ChooseAccountCommandPerformer> changePerformerProvider, Provider<SamlSsoAuthCommandPerformer> profilePerformerProvider, Provider<HintPickerCommandPerformer> contextPerformerProvider, Provider<StorePhoneNumberCommandPerformer> reloadPerformerProvider, Provider<FinishWithUrlCommandPerformer> logoutPerformerProvider, Provider<DeletedAccountAuthCommandPerformer> accountPerformerProvider) {
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.defaultPerformerProvider = defaultPerformerProvider;
        this.enterPerformerProvider = enterPerformerProvider;
        this.resultPerformerProvider = resultPerformerProvider;
        this.uiPerformerProvider = uiPerformerProvider;
        this.widgetPerformerProvider = widgetPerformerProvider;
        this.preparePerformerProvider = preparePerformerProvider;
        this.changePerformerProvider = changePerformerProvider;
        this.profilePerformerProvider = profilePerformerProvider;
        this.contextPerformerProvider = contextPerformerProvider;
        this.reloadPerformerProvider = reloadPerformerProvider;
        this.logoutPerformerProvider = logoutPerformerProvider;
        this.accountPerformerProvider = accountPerformerProvider;
    }

    /**
     * Resolves all fourteen providers in declaration order and passes the results positionally to
     * the PerformerRegistry constructor. If any provider throws, the later ones are not asked, no
     * registry is built, and the exception reaches the caller.
     */
    @Override
    public Object get() {
        // The argument order mirrors the field order. Adding, removing or reordering a performer
        // means changing the fields, the constructor parameters and this call together.
        return new PerformerRegistry(
                this.databaseProvider.get(),
                this.repositoryProvider.get(),
                this.defaultPerformerProvider.get(),
                this.enterPerformerProvider.get(),
                this.resultPerformerProvider.get(),
                this.uiPerformerProvider.get(),
                this.widgetPerformerProvider.get(),
                this.preparePerformerProvider.get(),
                this.changePerformerProvider.get(),
                this.profilePerformerProvider.get(),
                this.contextPerformerProvider.get(),
                this.reloadPerformerProvider.get(),
                this.logoutPerformerProvider.get(),
                this.accountPerformerProvider.get()
        );
    }
}
