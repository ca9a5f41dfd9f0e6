package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConstantResultCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.ProfileCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

/**
 * Builds a new PerformerRegistry on every get(), wired with SlothParams, SlothPerformConfiguration
 * and twelve command performers.
 */
public final class CommandHandlerFactory implements n.b.d {
    public final p.a.a<SlothParams> databaseProvider;
    public final p.a.a<SlothPerformConfiguration> repositoryProvider;
    /**
     * Field names do not follow the performer types. For example, enterPerformerProvider yields
     * CloseCommandPerformer, reloadPerformerProvider yields StorePhoneNumberCommandPerformer and
     * accountPerformerProvider yields DeletedAccountAuthCommandPerformer. Go by the type argument
     * when rewiring.
     */
    public final p.a.a<ConstantResultCommandPerformer> defaultPerformerProvider;
    public final p.a.a<CloseCommandPerformer> enterPerformerProvider;
    public final p.a.a<ReadyCommandPerformer> resultPerformerProvider;
    public final p.a.a<ConditionsMetCommandPerformer> uiPerformerProvider;
    public final p.a.a<ShowDebugInfoCommandPerformer> widgetPerformerProvider;
    public final p.a.a<SocialAuthCommandPerformer> preparePerformerProvider;
    public final p.a.a<ChooseAccountCommandPerformer> changePerformerProvider;
    public final p.a.a<ProfileCommandPerformer> profilePerformerProvider;
    public final p.a.a<HintPickerCommandPerformer> contextPerformerProvider;
    public final p.a.a<StorePhoneNumberCommandPerformer> reloadPerformerProvider;
    public final p.a.a<FinishWithUrlCommandPerformer> logoutPerformerProvider;
    public final p.a.a<DeletedAccountAuthCommandPerformer> accountPerformerProvider;


    /**
     * Every parameter has a distinct type argument, so passing two of them in swapped positions
     * fails to compile instead of silently miswiring a performer.
     */
    public CommandHandlerFactory(p.a.a<SlothParams> databaseProvider, p.a.a<SlothPerformConfiguration> repositoryProvider, p.a.a<ConstantResultCommandPerformer> defaultPerformerProvider, p.a.a<CloseCommandPerformer> enterPerformerProvider, p.a.a<ReadyCommandPerformer> resultPerformerProvider, p.a.a<ConditionsMetCommandPerformer> uiPerformerProvider, p.a.a<ShowDebugInfoCommandPerformer> widgetPerformerProvider, p.a.a<SocialAuthCommandPerformer> preparePerformerProvider, p.a.a<ChooseAccountCommandPerformer> changePerformerProvider, p.a.a<ProfileCommandPerformer> profilePerformerProvider, p.a.a<HintPickerCommandPerformer> contextPerformerProvider, p.a.a<StorePhoneNumberCommandPerformer> reloadPerformerProvider, p.a.a<FinishWithUrlCommandPerformer> logoutPerformerProvider, p.a.a<DeletedAccountAuthCommandPerformer> accountPerformerProvider) {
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

    @Override
    public Object get() {
        // All fourteen dependencies are fetched here, left to right, each time a registry is
        // built. Their positions must match PerformerRegistry's constructor, which takes the two
        // data objects first and then the performers.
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
