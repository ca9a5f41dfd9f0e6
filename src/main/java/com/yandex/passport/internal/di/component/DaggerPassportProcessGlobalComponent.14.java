package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.DomikLoginHelper;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentFactory;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.di.DomikComponent;
import com.yandex.passport.internal.ui.domik.di.DomikDependencies;
import com.yandex.passport.internal.ui.domik.lite.LiteAuthViewModel;
import com.yandex.passport.internal.ui.domik.lite.LiteIdentifierViewModel;
import com.yandex.passport.internal.ui.domik.native_to_browser.NativeToBrowserViewModel;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalViewModel;
import com.yandex.passport.internal.ui.domik.password.PasswordDomikHandler;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberRegistrationController;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.social.sms.SocialSmsCodeViewModel;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameViewModel;
import com.yandex.passport.internal.ui.domik.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;

/**
 * Dagger component holder for the passport process. The nested components reach process-wide
 * bindings through their PassportProcessGlobalComponentImpl reference.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Subcomponent for the Domik screens. Its own routers and common view model come from
   * DomikDependencies, and every other binding is read from the global component.
   */
  public static final class DomikComponentImpl implements DomikComponent {

    /**
     * Set once in the constructor and shared by every factory method below.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    /**
     * The provider fields are not final because initialize fills them after construction. Every
     * factory method dereferences them, so none of those methods may run before initialize
     * returns.
     */
    private Provider<DomikRouter> domikRouterProvider;

    private Provider<AuthRouter> authRouterProvider;

    private Provider<RegRouter> regRouterProvider;

    private Provider<DomikViewModel> getCommonViewModelProvider;

    private Provider<SocialRegRouter> provideSocialRegRouterProvider;

    /**
     * The constructor is private, so instances come only through the enclosing component. The
     * global reference is stored before initialize so that initialize can read from it.
     */
    private DomikComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        DomikDependencies domikDependencies) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(domikDependencies);
    }

    /**
     * Each call builds a new view model. Whether the injected helpers and routers are shared
     * between calls depends on how each provider is scoped, not on this method. The argument list
     * matches newPasswordViewModel exactly, although the two methods build different classes.
     */
    @Override
    public LiteIdentifierViewModel newLiteRegistrationAccountViewModel() {
      // setProperties is passed as a plain field rather than through a provider, so every view
      // model built here gets the same object the global component holds.
      return new LiteIdentifierViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public NativeToBrowserViewModel newNativeToBrowserViewModel() {
      // This is the only factory method that receives the common DomikViewModel, through
      // getCommonViewModelProvider.
      return new NativeToBrowserViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.personProfileHelperProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), getCommonViewModelProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get());
    }

    @Override
    public NeoPhonishAuthViewModel newNeoPhonishAuthViewModel() {
      return new NeoPhonishAuthViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public NeoPhonishLegalViewModel newNeoPhonishLegalViewModel() {
      return new NeoPhonishLegalViewModel(domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public PasswordCreationViewModel newPasswordCreationViewModel() {
      DomikLoginHelper domikLoginHelper = passportProcessGlobalComponentImpl.domikLoginHelperProvider.get();
      // requested, but not passed to the view model
      passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get();
      return new PasswordCreationViewModel(domikLoginHelper, domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    /**
     * The method name is fixed by the DomikComponent interface, even though it returns
     * PasswordDomikHandler. Renaming it means changing the interface and all its callers.
     */
    @Override
    public PasswordDomikHandler newPasswordViewModel() {
      return new PasswordDomikHandler(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The name comes from DomikComponent. The returned type is PhoneNumberRegistrationController.
     */
    @Override
    public PhoneNumberRegistrationController newPhoneNumberViewModel() {
      return new PhoneNumberRegistrationController(regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    @Override
    public ReloginViewModel newReloginViewModel() {
      return new ReloginViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The name is fixed by DomikComponent as it stands. It returns LiteAuthViewModel.
     */
    @Override
    public LiteAuthViewModel newSendMagicLinkVewModel() {
      return new LiteAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public SmsCodeViewModel newSmsViewModel() {
      return new SmsCodeViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    /**
     * Unlike the other social registration methods, this one takes domikRouterProvider instead of
     * provideSocialRegRouterProvider.
     */
    @Override
    public SocialRegChooseLoginViewModel newSocialRegChooseLoginViewModel() {
      return new SocialRegChooseLoginViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegChoosePasswordViewModel newSocialRegChoosePasswordViewModel() {
      return new SocialRegChoosePasswordViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get());
    }

    @Override
    public SocialPasswordCreationViewModel newSocialRegPasswordCreationViewModel() {
      return new SocialPasswordCreationViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginControllerProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegPhoneNumberViewModel newSocialRegPhoneNumberViewModel() {
      // The social phone and SMS screens use requestSmsUseCaseProvider3. The non-social screens
      // use requestSmsUseCaseProvider or requestSmsUseCaseProvider2.
      return new SocialRegPhoneNumberViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    @Override
    public SocialSmsCodeViewModel newSocialRegSmsViewModel() {
      return new SocialSmsCodeViewModel(passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    /**
     * The name is fixed by DomikComponent as it stands. This view model receives both the social
     * registration router and the Domik router.
     */
    @Override
    public SocialRegStartViewModel newSocialRegStartViewModle() {
      return new SocialRegStartViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.socialRegistrationStartUseCaseProvider.get());
    }

    @Override
    public SocialUsernameViewModel newSocialUsernameInputViewModel() {
      return new SocialUsernameViewModel(passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    @Override
    public TotpViewModel newTotpViewModel() {
      return new TotpViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get());
    }

    /**
     * Arguments are positional. Here requestSmsUseCaseProvider2 comes before
     * requestSmsUseCaseProvider, the reverse of the lite and password methods. Any reordering must
     * follow this constructor's parameter order.
     */
    @Override
    public TurboAuthViewModel newTurboAuthViewModel() {
      return new TurboAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), authRouterProvider.get(), regRouterProvider.get(), domikRouterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public UsernameInputViewModel newUsernameInputViewModel() {
      return new UsernameInputViewModel(passportProcessGlobalComponentImpl.domikLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), domikRouterProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.domikStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }
  }

  /**
   * Subcomponent scoped to one account switch. It binds the given Uid and view model, and takes
   * the rest from the global component.
   */
  public static final class SetCurrentAccountComponentImpl implements SetCurrentAccountComponent {

    private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

    /**
     * Set in the constructor before initialize, which reads global providers from it.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Provider<Uid> uidProvider;

    private Provider<SetCurrentAccountViewModel> viewModelProvider;

    private Provider<SetCurrentAccountModel> setCurrentAccountModelProvider;

    /**
     * The constructor is private, so instances are created only by the enclosing component with a
     * concrete uid and view model.
     */
    private SetCurrentAccountComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl, Uid uid,
        SetCurrentAccountViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(uid, viewModel);
    }

    /**
     * The order matters here. The two instance providers must exist before ChangeCurrentFactory
     * receives them. InstanceFactory.create rejects null, so uid and viewModel must both be
     * non-null.
     */
    private void initialize(final Uid uid, final SetCurrentAccountViewModel viewModel) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      // The global providers are passed unresolved. They are looked up only when the factory's get
      // is called, not while this component is being built.
      this.setCurrentAccountModelProvider = new ChangeCurrentFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    /**
     * This returns the same provider object on every call. It is not wrapped in a caching provider
     * here, so whether repeated get calls share one model depends on ChangeCurrentFactory.
     */
    @Override
    public Provider<SetCurrentAccountModel> getSessionProvider() {
      return setCurrentAccountModelProvider;
    }
  }
}
