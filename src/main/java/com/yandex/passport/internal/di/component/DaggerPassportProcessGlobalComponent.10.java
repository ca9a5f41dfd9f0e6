package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.ui.bouncer.BouncerViewModel.ViewModelHolder;
import com.yandex.passport.internal.ui.bouncer.model.BouncerMiddlewareStoreFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStateFactory;
import com.yandex.passport.internal.ui.bouncer.model.BouncerStoreFactory;
import com.yandex.passport.internal.ui.bouncer.model.ReportingMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.ReportingModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewaresFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddlewareProvider;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ModelFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactoryFactory;
import com.yandex.passport.internal.usecase.BouncerAccountsBuilderFactory;
import com.yandex.passport.internal.usecase.LoadChildrenUseCaseFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Holds the component implementations for the bouncer screens. Each nested component takes shared
 * providers from PassportProcessGlobalComponentImpl and keeps its own cached instances.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Wires the bouncer model graph for one component instance. Every wrapped provider here is a
     * DoubleCheck, so each middleware, the reducer and the model are created once per
     * BouncerModelComponentImpl. A second component gets its own set, while the providers read
     * from passportProcessGlobalComponentImpl stay shared.
     */
    public static final class BouncerModelComponentImpl implements com.yandex.passport.internal.ui.bouncer.model.HasBouncerModel {
        private Provider<com.yandex.passport.internal.usecase.BouncerAccountsBuilder> accountSortUseCaseProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver> additionalInfoSaverProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.MiddlewareProvider> bouncerActorsProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerEventReporter> bouncerEventsProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares> bouncerMiddlewaresProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerModel> bouncerModelProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerReducer> bouncerReducerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper> bouncerWishMapperProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddleware> challengeStartMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware> deleteAccountActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddleware> finishRegistrationActorProvider;

        private Provider<com.yandex.passport.internal.usecase.LoadChildrenUseCase> getChildrenInfoUseCaseProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware> getClientTokenActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware> loadAccountsMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventMiddleware> processEventActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.Middleware> restartActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.AccountMiddleware> routeActorProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware> selectAccountMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware> selectChildMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.QueryMiddleware> setCurrentAccountMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware> showMansionMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory> slothSessionFactoryProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware> sortAccountsMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware> startSlothMiddlewareProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultMiddleware> verifyResultActorProvider;

        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        // Each scoped provider is wrapped in a DoubleCheck unless it already is one.
        private void initialize(final ViewModelHolder viewModelHolderParam) {
            // The reporter provider is shared by the reducer, the event source and the wish
            // mapper, so all three report through the same outer binding.
            Provider bouncerReducerFactory = new ReportingModelFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider);
            // The raw Provider type lets either branch of the conditional go into the typed field.
            // A type mismatch would only show at get() as a ClassCastException, not at compile
            // time.
            this.bouncerReducerProvider = !(bouncerReducerFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerReducerFactory) : bouncerReducerFactory;
            // deleteAccountUseCaseProvider also feeds DeleteBlockedMiddlewareFactory below. Both
            // middlewares get whatever that outer provider returns.
            Provider deleteAccountActorFactory = new DeleteAccountMiddlewareFactory(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
            this.deleteAccountActorProvider = !(deleteAccountActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(deleteAccountActorFactory) : deleteAccountActorFactory;
            Provider getClientTokenActorFactory = new GetClientTokenMiddlewareFactory(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider);
            this.getClientTokenActorProvider = !(getClientTokenActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(getClientTokenActorFactory) : getClientTokenActorFactory;
            // verifyResult and route both depend on currentAccountManagerProvider, so they see the
            // same current-account source.
            Provider verifyResultActorFactory = new VerifyResultMiddlewareFactory(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
            this.verifyResultActorProvider = !(verifyResultActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(verifyResultActorFactory) : verifyResultActorFactory;
            // InstanceHolder.instance is one factory object shared process-wide. Wrapping it in a
            // fresh DoubleCheck makes the cached middleware per component, not global.
            Provider finishRegistrationActorFactory = FinishRegistrationMiddlewareFactory.InstanceHolder.instance;
            this.finishRegistrationActorProvider = !(finishRegistrationActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(finishRegistrationActorFactory) : finishRegistrationActorFactory;
            Provider processEventActorFactory = ProcessEventMiddlewareFactory.InstanceHolder.instance;
            this.processEventActorProvider = !(processEventActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(processEventActorFactory) : processEventActorFactory;
            Provider routeActorFactory = new AccountMiddlewareProvider(passportProcessGlobalComponentImpl.currentAccountManagerProvider);
            this.routeActorProvider = !(routeActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(routeActorFactory) : routeActorFactory;
            Provider restartActorFactory = RestartMiddlewareFactory.InstanceHolder.instance;
            this.restartActorProvider = !(restartActorFactory instanceof DoubleCheck) ? new DoubleCheck<>(restartActorFactory) : restartActorFactory;
            // Reads seven provider fields, so every one of them must be assigned above. A field
            // read before its assignment is still null here, and the failure would only surface
            // when the model is first built.
            Provider bouncerActorsFactory = new ModelFactory(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider);
            this.bouncerActorsProvider = !(bouncerActorsFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerActorsFactory) : bouncerActorsFactory;
            // Left unwrapped, so nothing is cached at this level. Every get() goes straight to
            // LoadChildrenUseCaseFactory, and LoadAccountsMiddlewareFactory receives this
            // unwrapped provider.
            this.getChildrenInfoUseCaseProvider = new LoadChildrenUseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, passportProcessGlobalComponentImpl.childrenInfoFeatureProvider);
            Provider loadAccountsMiddlewareFactory = new LoadAccountsMiddlewareFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider);
            this.loadAccountsMiddlewareProvider = !(loadAccountsMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(loadAccountsMiddlewareFactory) : loadAccountsMiddlewareFactory;
            // Also unwrapped. The same factory object is stored in the field and handed to
            // SortAccountsMiddlewareFactory, so both refer to one provider.
            BouncerAccountsBuilderFactory accountSortUseCase = new BouncerAccountsBuilderFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider);
            this.accountSortUseCaseProvider = accountSortUseCase;
            Provider sortAccountsMiddlewareFactory = new SortAccountsMiddlewareFactory(accountSortUseCase);
            this.sortAccountsMiddlewareProvider = !(sortAccountsMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(sortAccountsMiddlewareFactory) : sortAccountsMiddlewareFactory;
            Provider selectAccountMiddlewareFactory = SelectAccountMiddlewareFactory.InstanceHolder.instance;
            this.selectAccountMiddlewareProvider = !(selectAccountMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(selectAccountMiddlewareFactory) : selectAccountMiddlewareFactory;
            Provider selectChildMiddlewareFactory = SelectChildMiddlewareFactory.InstanceHolder.instance;
            this.selectChildMiddlewareProvider = !(selectChildMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(selectChildMiddlewareFactory) : selectChildMiddlewareFactory;
            Provider showMansionMiddlewareFactory = new ShowMansionMiddlewareFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, passportProcessGlobalComponentImpl.setPropertiesProvider);
            this.showMansionMiddlewareProvider = !(showMansionMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(showMansionMiddlewareFactory) : showMansionMiddlewareFactory;
            Provider slothSessionFactoryFactory = new SlothSessionFactoryFactory(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider);
            this.slothSessionFactoryProvider = !(slothSessionFactoryFactory instanceof DoubleCheck) ? new DoubleCheck<>(slothSessionFactoryFactory) : slothSessionFactoryFactory;
            // Same wrapping pattern as the other holder-backed factories. The cached result is
            // what BouncerStoreFactory receives as additionalInfoSaverProvider.
            Provider additionalInfoSaverFactory = BouncerStateFactory.Holder.instance;
            this.additionalInfoSaverProvider = !(additionalInfoSaverFactory instanceof DoubleCheck) ? new DoubleCheck<>(additionalInfoSaverFactory) : additionalInfoSaverFactory;
            // Needs additionalInfoSaverProvider from the step above. bouncerEventsProvider built
            // here is then passed to the sloth start middleware, the fallback middleware and the
            // model, so they all share one cached event source per component.
            Provider bouncerEventsFactory = new BouncerStoreFactory(additionalInfoSaverProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider);
            this.bouncerEventsProvider = !(bouncerEventsFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerEventsFactory) : bouncerEventsFactory;
            // Must come after both slothSessionFactoryProvider and bouncerEventsProvider are
            // assigned.
            Provider startSlothMiddlewareFactory = new StartSlothMiddlewareFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, slothSessionFactoryProvider, bouncerEventsProvider);
            this.startSlothMiddlewareProvider = !(startSlothMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(startSlothMiddlewareFactory) : startSlothMiddlewareFactory;
            Provider processFallbackResultMiddlewareFactory = new ProcessFallbackResultMiddlewareFactory(bouncerEventsProvider);
            this.processFallbackResultMiddlewareProvider = !(processFallbackResultMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(processFallbackResultMiddlewareFactory) : processFallbackResultMiddlewareFactory;
            Provider challengeStartMiddlewareFactory = new ChallengeMiddlewareProvider(passportProcessGlobalComponentImpl.challengeHelperProvider);
            this.challengeStartMiddlewareProvider = !(challengeStartMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(challengeStartMiddlewareFactory) : challengeStartMiddlewareFactory;
            Provider challengeFinishMiddlewareFactory = ChallengeFinishMiddlewareFactory.InstanceHolder.instance;
            this.challengeFinishMiddlewareProvider = !(challengeFinishMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(challengeFinishMiddlewareFactory) : challengeFinishMiddlewareFactory;
            Provider setCurrentAccountMiddlewareFactory = new QueryMiddlewareFactory(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider);
            this.setCurrentAccountMiddlewareProvider = !(setCurrentAccountMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(setCurrentAccountMiddlewareFactory) : setCurrentAccountMiddlewareFactory;
            Provider deleteBlockedMiddlewareFactory = new DeleteBlockedMiddlewareFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider);
            this.deleteBlockedMiddlewareProvider = !(deleteBlockedMiddlewareFactory instanceof DoubleCheck) ? new DoubleCheck<>(deleteBlockedMiddlewareFactory) : deleteBlockedMiddlewareFactory;
            // Takes the eleven middleware providers positionally, so all of them must be assigned
            // before this line. Changing the argument order means changing
            // BouncerMiddlewaresFactory's parameter order to match.
            Provider bouncerMiddlewaresFactory = new BouncerMiddlewaresFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showMansionMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider);
            this.bouncerMiddlewaresProvider = !(bouncerMiddlewaresFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerMiddlewaresFactory) : bouncerMiddlewaresFactory;
            Provider bouncerWishMapperFactory = new ReportingMiddlewareFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider);
            this.bouncerWishMapperProvider = !(bouncerWishMapperFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerWishMapperFactory) : bouncerWishMapperFactory;
            // Final step, because it reads five providers set earlier. Nothing is constructed
            // during initialize. The whole chain is built lazily on the first get() of
            // bouncerModelProvider.
            Provider bouncerModelFactory = new BouncerMiddlewareStoreFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider);
            this.bouncerModelProvider = !(bouncerModelFactory instanceof DoubleCheck) ? new DoubleCheck<>(bouncerModelFactory) : bouncerModelFactory;
        }

        /**
         * The outer component must be stored before initialize runs, since every factory above
         * reads its providers through that field. Calling initialize first would throw a
         * NullPointerException.
         */
        private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImplParam, ViewModelHolder viewModelHolderParam) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImplParam;
            initialize(viewModelHolderParam);
        }

        /**
         * Returns the same BouncerModel on every call for the life of this component, because
         * bouncerModelProvider caches through DoubleCheck. The first call builds the reducer,
         * actors, middlewares, wish mapper and event source in one go.
         */
        @Override
        public BouncerModel getModel() {
            return bouncerModelProvider.get();
        }
    }

    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialog> accountDeleteDialogProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab> accountSlabProvider;

        private Provider<com.yandex.passport.internal.ui.ActivityOrientationController> activityOrientationControllerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer> bouncerActivityRendererProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityUi> bouncerActivityUiProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlab> bouncerSlothSlabProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer> bouncerSlothWishConsumerProvider;

        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider;
    }
}
