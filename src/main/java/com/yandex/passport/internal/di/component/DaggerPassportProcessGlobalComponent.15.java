package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.di.module.CommonModule;
import com.yandex.passport.internal.di.module.DiModuleBase;
import com.yandex.passport.internal.di.module.ModuleUtils;
import com.yandex.passport.internal.di.module.ProcessModule;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverChallenge;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModelFactory_Factory;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory_Factory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutMode;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModelFactory_Factory;
import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;
import shared.base.common.util.checks.Requirements;

// Nested component implementations and builders for the delete-forever,
// logout and set-current-account challenges, plus the process component builder.
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Collects the three per-challenge values and binds them into a DeleteForeverComponentImpl that
   * shares the given process component's providers.
   */
  public static final class DeleteForeverComponentBuilder implements DeleteForeverComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private Boolean isChallengeNeeded;

    private DeleteForeverChallenge viewModel;

    /**
     * Private, so instances come only from code inside DaggerPassportProcessGlobalComponent, which
     * supplies the parent component.
     */
    private DeleteForeverComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // The boolean is boxed here, so this check never fails; the field is a Boolean so that null
      // can stand for "never set" in build().
      this.isChallengeNeeded = Objects.requireNonNull(isChallengeNeeded);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteForeverChallenge viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    /**
     * Setters reject null, so a null field here only means its setter was never called. Each call
     * builds a new component from the values held now.
     */
    @Override
    public DeleteForeverComponent build() {
      Requirements.checkSet(uid, Uid.class);
      Requirements.checkSet(isChallengeNeeded, Boolean.class);
      Requirements.checkSet(viewModel, DeleteForeverChallenge.class);
      return new DeleteForeverComponentImpl(passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }

  /**
   * Per-challenge scope: the uid, flag and challenge passed in are bound as instances, and
   * everything else comes from the parent component.
   */
  public static final class DeleteForeverComponentImpl implements DeleteForeverComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

    private Provider<Uid> uidProvider;

    private Provider<DeleteForeverChallenge> viewModelProvider;

    private Provider<Boolean> isChallengeNeededProvider;

    private Provider<DeleteForeverWebCaseFactory> deleteForeverWebCaseFactoryProvider;

    private Provider<DeleteForeverModel> deleteForeverModelProvider;

    private DeleteForeverComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid, Boolean isChallengeNeededParam, DeleteForeverChallenge viewModelParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, isChallengeNeededParam, viewModelParam);

    }

    /**
     * Assignment order matters. Each factory constructor receives the provider fields' current
     * values, so a provider must be assigned before any factory that takes it. Otherwise that
     * factory would be handed null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Uid uid, final Boolean isChallengeNeededParam, final DeleteForeverChallenge viewModelParam) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      this.isChallengeNeededProvider = InstanceFactory.create(isChallengeNeededParam);
      // Must come before deleteForeverModelProvider, which takes this provider as an argument.
      this.deleteForeverWebCaseFactoryProvider = new DeleteForeverWebCaseFactory_Factory(passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.commonBackendQueryProvider, passportProcessGlobalComponentImpl.bindUiLanguageProvider);
      // Nothing here wraps the factory in a caching provider.
      this.deleteForeverModelProvider = new DeleteForeverViewModelFactory_Factory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, isChallengeNeededProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider, deleteForeverWebCaseFactoryProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    @Override
    public Provider<DeleteForeverModel> getSessionProvider() {
      return deleteForeverModelProvider;
    }
  }

  /**
   * Same pattern as DeleteForeverComponentBuilder, with uid, view model and LogoutMode all
   * required.
   */
  public static final class LogoutComponentBuilder implements LogoutComponent.LogoutComponentBuilder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private LogoutViewModel viewModel;

    private LogoutMode behaviour;

    private LogoutComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutMode behaviour) {
      this.behaviour = Objects.requireNonNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      Requirements.checkSet(uid, Uid.class);
      Requirements.checkSet(viewModel, LogoutViewModel.class);
      Requirements.checkSet(behaviour, LogoutMode.class);
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }

  public static final class LogoutComponentImpl implements LogoutComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final LogoutComponentImpl logoutComponentImpl = this;

    private Provider<Uid> uidProvider;

    private Provider<LogoutViewModel> viewModelProvider;

    private Provider<LogoutMode> behaviourProvider;

    private Provider<LogoutModel> logoutModelProvider;

    private LogoutComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid, LogoutViewModel viewModelParam, LogoutMode behaviourParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, viewModelParam, behaviourParam);

    }

    /**
     * As in DeleteForeverComponentImpl, the three instance providers must exist before
     * LogoutViewModelFactory_Factory is constructed from them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Uid uid, final LogoutViewModel viewModelParam, final LogoutMode behaviourParam) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      this.behaviourProvider = InstanceFactory.create(behaviourParam);
      this.logoutModelProvider = new LogoutViewModelFactory_Factory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.logoutUseCaseProvider, behaviourProvider, passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
    }

    @Override
    public Provider<LogoutModel> getSessionProvider() {
      return logoutModelProvider;
    }
  }

  /**
   * Needs only uid and view model. The component it builds reads providers from the same parent
   * instance.
   */
  public static final class SetCurrentAccountComponentBuilder implements SetCurrentAccountComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private SetCurrentAccountViewModel viewModel;

    private SetCurrentAccountComponentBuilder(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid uid) {
      this.uid = Objects.requireNonNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(SetCurrentAccountViewModel viewModel) {
      this.viewModel = Objects.requireNonNull(viewModel);
      return this;
    }

    @Override
    public SetCurrentAccountComponent build() {
      Requirements.checkSet(uid, Uid.class);
      Requirements.checkSet(viewModel, SetCurrentAccountViewModel.class);
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }

  /**
   * Builds the process-wide component. Context, reporter and properties must be set; the network
   * and service modules are optional.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {
    private Context setApplicationContext;

    private IReporterInternal setIReporterInternal;

    private PassportProperties setProperties;

    private ModuleUtils networkModule;

    private DiModuleBase serviceModule;

    private Builder() {
    }

    @Override
    public Builder setApplicationContext(Context context) {
      this.setApplicationContext = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterInternal iReporterInternal) {
      this.setIReporterInternal = Objects.requireNonNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(PassportProperties properties) {
      this.setProperties = Objects.requireNonNull(properties);
      return this;
    }

    @Override
    public Builder networkModule(ModuleUtils networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(DiModuleBase serviceModule) {
      this.serviceModule = Objects.requireNonNull(serviceModule);
      return this;
    }

    /**
     * Defaults are written back into the fields. A second build() on the same builder therefore
     * reuses the same default module instances rather than creating new ones.
     */
    @Override
    public PassportProcessGlobalComponent build() {
      Requirements.checkSet(setApplicationContext, Context.class);
      Requirements.checkSet(setIReporterInternal, IReporterInternal.class);
      Requirements.checkSet(setProperties, PassportProperties.class);
      if (networkModule == null) {
        this.networkModule = new ModuleUtils();
      }
      if (serviceModule == null) {
        this.serviceModule = new DiModuleBase();
      }
      // CommonModule and ProcessModule cannot be supplied from outside; each build() creates fresh
      // ones.
      return new PassportProcessGlobalComponentImpl(new CommonModule(), new ProcessModule(), networkModule, serviceModule, setApplicationContext, setIReporterInternal, setProperties);
    }
  }
}
