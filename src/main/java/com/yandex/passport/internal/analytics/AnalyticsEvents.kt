/*
 * Holds the analytics event names as shared constants, each an instance of a subclass of the
 * abstract Event at the bottom. Each subclass takes a short suffix and hands Event its own
 * namespace plus a dot, so the full name is built once when the class initialises; for example,
 * CoreEvent("get_token") carries "core.get_token". The constants sit in companion objects or
 * objects with @JvmField, so Java reads them as static fields. Alias holders such as BindPhone,
 * SuspiciousEnter and PaymentAuth point at those same instances under screen-facing names rather
 * than building new ones. Event keeps identity equality, so callers that compare events must use
 * these shared instances, since an event built again with the same suffix is a different object.
 */
package com.yandex.passport.internal.analytics

/**
 * A singleton made only of nested types and constants; every member is a val, so each constant is
 * fixed once its class has initialised.
 */
object AnalyticsEvents {

    /**
     * Event is abstract, so a bare event needs an anonymous subclass; this one carries exactly
     * "error" with no suffix, the same text ErrorEvent uses as its namespace, so "error" and
     * "error.show_error" are separate names.
     */
    @JvmField
    val errorEvent: Event = object : Event("error") {}

    /**
     * Names take the form "account_removal.<event>": whether an application may remove accounts.
     */
    class AccountRemoval(event: String) : Event("account_removal.$event") {
        /**
         * ALLOWED is upper case like the alias objects, but it is a new instance carrying
         * "account_removal.allowed", not an alias of another constant.
         */
        companion object {
            @JvmField
            val ALLOWED: AccountRemoval = AccountRemoval("allowed")
        }
    }

    /**
     * Prefixes each suffix with "error.", so applicationSignatureMismatch carries
     * "error.application_signature_mismatch"; the constructor is public, so callers can also build
     * one-off names here, each a new object unequal to these constants.
     */
    class ErrorEvent(event: String) : Event("error.$event") {
        companion object {
            @JvmField
            val applicationSignatureMismatch: ErrorEvent = ErrorEvent("application_signature_mismatch")

            @JvmField
            val applicationSignatureCheckingError: ErrorEvent = ErrorEvent("application_signature_checking_error")

            @JvmField
            val selfApplicationTrustedLoadApplicationInfoError: ErrorEvent = ErrorEvent("self_application_trusted_load_application_info_error")

            @JvmField
            val googleApiClientConnection: ErrorEvent = ErrorEvent("google_api_client_connection")

            @JvmField
            val daggerInit: ErrorEvent = ErrorEvent("dagger_init")

            @JvmField
            val releaseApplicationIsNotMinified: ErrorEvent = ErrorEvent("release_application_is_not_minified")

            @JvmField
            val runtimeConfigurationValidatorWarning: ErrorEvent = ErrorEvent("runtime_configuration_validator_warning")

            @JvmField
            val reloginLegacyAccount: ErrorEvent = ErrorEvent("relogin_legacy_account")

            @JvmField
            val wrongDataInPassportApi: ErrorEvent = ErrorEvent("wrong_data_in_passport_api")

            @JvmField
            val passportJobIntentServiceDequeueWorkError: ErrorEvent = ErrorEvent("passport_job_intent_service_dequeue_work_error")

            @JvmField
            val passportGenericWorkItemCompleteError: ErrorEvent = ErrorEvent("passport_generic_work_item_complete_error")

            @JvmField
            val showUnknownError: ErrorEvent = ErrorEvent("show_unknown_error")

            @JvmField
            val webResourceLoadingError: ErrorEvent = ErrorEvent("web_resource_loading_error")

            @JvmField
            val webNetworkError: ErrorEvent = ErrorEvent("web_network_error")

            @JvmField
            val showError: ErrorEvent = ErrorEvent("show_error")

            @JvmField
            val throwIfInPassportProcessWarning: ErrorEvent = ErrorEvent("throw_if_in_passport_process_warning")

            @JvmField
            val backendTemporaryError: ErrorEvent = ErrorEvent("backend_temporary_error")

            @JvmField
            val revokeTokenFailed: ErrorEvent = ErrorEvent("revoke_token_failed")

            @JvmField
            val revokeTokenException: ErrorEvent = ErrorEvent("revoke_token_exception")
        }
    }

    /**
     * Prefixes with "core."; the emitted name follows the string argument, not the property
     * spelling, so getXToken carries "core.get_xtoken".
     */
    class CoreEvent(event: String) : Event("core.$event") {
        companion object {
            @JvmField
            val invalidate: CoreEvent = CoreEvent("invalidate")

            @JvmField
            val getToken: CoreEvent = CoreEvent("get_token")

            @JvmField
            val getXToken: CoreEvent = CoreEvent("get_xtoken")

            @JvmField
            val activation: CoreEvent = CoreEvent("activation")

            @JvmField
            val getAuthUrl: CoreEvent = CoreEvent("get_auth_url")

            @JvmField
            val announcementSent: CoreEvent = CoreEvent("announcement_sent")

            @JvmField
            val announcementReceived: CoreEvent = CoreEvent("announcement_received")

            @JvmField
            val synchronization: CoreEvent = CoreEvent("synchronization")

            @JvmField
            val stashUpdating: CoreEvent = CoreEvent("stash_updating")

            @JvmField
            val masterTokenRemoving: CoreEvent = CoreEvent("master_token_removing")

            @JvmField
            val accountDowngrading: CoreEvent = CoreEvent("account_downgrading")

            @JvmField
            val legacyExtraDataUidRemoving: CoreEvent = CoreEvent("legacy_extra_data_uid_removing")

            @JvmField
            val accountRemoving: CoreEvent = CoreEvent("account_removing")

            @JvmField
            val accountsRestoration: CoreEvent = CoreEvent("accounts_restoration")

            @JvmField
            val invalidAuthenticator: CoreEvent = CoreEvent("invalid_authenticator")

            @JvmField
            val accountCorrupted: CoreEvent = CoreEvent("account_corrupted")

            @JvmField
            val accountsRetrieval: CoreEvent = CoreEvent("accounts_retrieval")

            /**
             * accountsRestoration and accountsRestorationResult are separate names,
             * "core.accounts_restoration" and "core.accounts_restoration_result", with no link
             * between them beyond the shared prefix.
             */
            @JvmField
            val accountsRestorationResult: CoreEvent = CoreEvent("accounts_restoration_result")

            @JvmField
            val accountsCountMismatchAfterRestoration: CoreEvent =
                CoreEvent("accounts_count_mismatch_after_restoration")

            @JvmField
            val accountsCountMismatchInRetrieve: CoreEvent =
                CoreEvent("accounts_count_mismatch_in_retrieve")
        }
    }

    /**
     * Prefixes with "auth."; the event classes nested below extend Event directly, not AuthEvent,
     * so they are not AuthEvent instances and an is AuthEvent check is false for them.
     */
    class AuthEvent(event: String) : Event("auth.$event") {
        companion object {
            /**
             * The suffixes here begin with auth_, so the full names repeat the word, e.g.
             * "auth.auth_success" and "auth.auth_try".
             */
            @JvmField
            val authSuccess: AuthEvent = AuthEvent("auth_success")

            @JvmField
            val cancel: AuthEvent = AuthEvent("cancel")

            @JvmField
            val authFail: AuthEvent = AuthEvent("auth_fail")

            @JvmField
            val authTry: AuthEvent = AuthEvent("auth_try")

            @JvmField
            val saveModernAccount: AuthEvent = AuthEvent("save_modern_account")

            @JvmField
            val returnAccount: AuthEvent = AuthEvent("return_account")
        }

        /**
         * Writes the whole "auth.autologin." prefix itself instead of taking it from AuthEvent, so
         * finish carries "auth.autologin.finish" and a change to AuthEvent's prefix would not
         * reach these names.
         */
        class AuthAutologinEvent(event: String) : Event("auth.autologin.$event") {
            companion object {
                @JvmField
                val finish: AuthAutologinEvent = AuthAutologinEvent("finish")

                @JvmField
                val showToast: AuthAutologinEvent = AuthAutologinEvent("show_toast")

                @JvmField
                val failedWithSmartlock: AuthAutologinEvent = AuthAutologinEvent("failed_with_smartlock")

                @JvmField
                val smartlockConnectFailed: AuthAutologinEvent = AuthAutologinEvent("smartlock_connect_failed")

                @JvmField
                val retryShow: AuthAutologinEvent = AuthAutologinEvent("retry_show")

                @JvmField
                val retryClick: AuthAutologinEvent = AuthAutologinEvent("retry_click")

                @JvmField
                val retryError: AuthAutologinEvent = AuthAutologinEvent("retry_error")

                @JvmField
                val retrySuccess: AuthAutologinEvent = AuthAutologinEvent("retry_success")

                @JvmField
                val callDurationWithSmartlock: AuthAutologinEvent =
                    AuthAutologinEvent("call_duration_with_smartlock")
            }
        }

        /**
         * Same pattern as AuthAutologinEvent, with the literal "auth.smartlock." prefix, so
         * importTry carries "auth.smartlock.import_try".
         */
        class AuthSmartlockEvent(event: String) : Event("auth.smartlock.$event") {
            companion object {
                @JvmField
                val importTry: AuthSmartlockEvent = AuthSmartlockEvent("import_try")

                @JvmField
                val importError: AuthSmartlockEvent = AuthSmartlockEvent("import_error")

                @JvmField
                val importSuccess: AuthSmartlockEvent = AuthSmartlockEvent("import_success")

                @JvmField
                val saveSuccess: AuthSmartlockEvent = AuthSmartlockEvent("save_success")

                @JvmField
                val saveFail: AuthSmartlockEvent = AuthSmartlockEvent("save_fail")

                @JvmField
                val deleteSuccess: AuthSmartlockEvent = AuthSmartlockEvent("delete_success")

                @JvmField
                val deleteFailed: AuthSmartlockEvent = AuthSmartlockEvent("delete_failed")
            }
        }

        /**
         * Prefixes with "auth.social."; its companion comes after the nested Gimap class, which
         * does not matter because a nested class and this companion each initialise separately, on
         * first use.
         */
        class AuthSocialEvent(event: String) : Event("auth.social.$event") {

            /**
             * Nesting adds no behaviour: it extends Event with its own literal
             * "auth.social.gimap." prefix, so success here is "auth.social.gimap.success", a
             * different object from AuthSocialEvent.success, "auth.social.success".
             */
            class AuthSocialGimapEvent(event: String) :
                Event("auth.social.gimap.$event") {
                companion object {
                    @JvmField
                    val show: AuthSocialGimapEvent = AuthSocialGimapEvent("show")

                    @JvmField
                    val cancel: AuthSocialGimapEvent = AuthSocialGimapEvent("cancel")

                    @JvmField
                    val success: AuthSocialGimapEvent = AuthSocialGimapEvent("success")

                    @JvmField
                    val failed: AuthSocialGimapEvent = AuthSocialGimapEvent("failed")

                    @JvmField
                    val gimapError: AuthSocialGimapEvent = AuthSocialGimapEvent("gimap_error")

                    @JvmField
                    val restoreFromTrackError: AuthSocialGimapEvent =
                        AuthSocialGimapEvent("restore_from_track_error")

                    @JvmField
                    val cancelToAnotherProvider: AuthSocialGimapEvent =
                        AuthSocialGimapEvent("cancel_to_another_provider")
                }
            }

            /**
             * These share suffixes such as cancel, success and failed with the Gimap events above,
             * but the prefixes differ, so no two of them carry the same name.
             */
            companion object {
                @JvmField
                val cancel: AuthSocialEvent = AuthSocialEvent("cancel")

                @JvmField
                val success: AuthSocialEvent = AuthSocialEvent("success")

                @JvmField
                val failed: AuthSocialEvent = AuthSocialEvent("failed")

                @JvmField
                val showActivity: AuthSocialEvent = AuthSocialEvent("show_activity")

                @JvmField
                val activityResult: AuthSocialEvent = AuthSocialEvent("activity_result")

                @JvmField
                val nativeFailure: AuthSocialEvent = AuthSocialEvent("native_failure")

                @JvmField
                val nativeCancel: AuthSocialEvent = AuthSocialEvent("native_cancel")

                @JvmField
                val nativeNotSupported: AuthSocialEvent = AuthSocialEvent("native_not_supported")
            }
        }

        /**
         * Prefixes with "auth.qr."; succeeded is also exposed as Auth.QrOnTv.SUCCESS, the same
         * instance, so the two references compare equal by identity.
         */
        class AuthQrEvent(event: String) : Event("auth.qr.$event") {
            companion object {
                @JvmField
                val gotCookie: AuthQrEvent = AuthQrEvent("got_cookie")

                @JvmField
                val succeeded: AuthQrEvent = AuthQrEvent("succeeded")

                @JvmField
                val errorCookie: AuthQrEvent = AuthQrEvent("error_cookie")

                @JvmField
                val userCanceled: AuthQrEvent = AuthQrEvent("user_canceled")
            }
        }
    }

    /**
     * Prefixes with "social_binding."; the property tryLogin emits the suffix "try", giving
     * "social_binding.try", so a log search by the property name will not find it.
     */
    class SocialBindingEvent(event: String) : Event("social_binding.$event") {
        companion object {
            @JvmField
            val tryLogin: SocialBindingEvent = SocialBindingEvent("try")

            @JvmField
            val cancel: SocialBindingEvent = SocialBindingEvent("cancel")

            @JvmField
            val success: SocialBindingEvent = SocialBindingEvent("success")

            @JvmField
            val failed: SocialBindingEvent = SocialBindingEvent("failed")

            @JvmField
            val showActivity: SocialBindingEvent = SocialBindingEvent("show_activity")

            @JvmField
            val activityResult: SocialBindingEvent = SocialBindingEvent("activity_result")

            @JvmField
            val accountReady: SocialBindingEvent = SocialBindingEvent("account_ready")
        }
    }

    /**
     * "carousel.delete_account" is the only constant in this namespace.
     */
    class CarouselEvent(event: String) : Event("carousel.$event") {
        companion object {
            @JvmField
            val deleteAccount: CarouselEvent = CarouselEvent("delete_account")
        }
    }

    /**
     * The namespace is written "loginsdk" with no separator inside it, so accept carries
     * "loginsdk.accept".
     */
    class LoginSdkEvent(event: String) : Event("loginsdk.$event") {
        companion object {
            @JvmField
            val accept: LoginSdkEvent = LoginSdkEvent("accept")

            @JvmField
            val decline: LoginSdkEvent = LoginSdkEvent("decline")

            @JvmField
            val showScopes: LoginSdkEvent = LoginSdkEvent("show_scopes")

            @JvmField
            val error: LoginSdkEvent = LoginSdkEvent("error")
        }
    }

    /**
     * Prefixes with "secure_push."; SuspiciousEnter re-exports showDialog and changePassError,
     * while getPush, okButton and changePassButton have no alias.
     */
    class SecurePushEvent(event: String) : Event("secure_push.$event") {
        companion object {
            @JvmField
            val getPush: SecurePushEvent = SecurePushEvent("get_push")

            @JvmField
            val showDialog: SecurePushEvent = SecurePushEvent("show_dialog")

            @JvmField
            val okButton: SecurePushEvent = SecurePushEvent("ok_button")

            @JvmField
            val changePassButton: SecurePushEvent = SecurePushEvent("change_pass_button")

            @JvmField
            val changePassError: SecurePushEvent = SecurePushEvent("change_pass_error")
        }
    }

    /**
     * checkForLinkage's suffix repeats the namespace word, so its full name is
     * "linkage.check_for_linkage".
     */
    class LinkageEvent(event: String) : Event("linkage.$event") {
        companion object {
            @JvmField
            val checkForLinkage: LinkageEvent = LinkageEvent("check_for_linkage")

            @JvmField
            val methodLink: LinkageEvent = LinkageEvent("method_link")
        }
    }

    /**
     * Prefixes with "bind_phone."; only numberNext is re-exported through BindPhone below, while
     * numberError is reached only here.
     */
    class BindPhoneEvent(event: String) : Event("bind_phone.$event") {
        companion object {
            @JvmField
            val numberNext: BindPhoneEvent = BindPhoneEvent("number_next")

            @JvmField
            val numberError: BindPhoneEvent = BindPhoneEvent("number_error")
        }
    }

    /** The [BindPhoneEvent]s under the names the phone binding screen uses. */
    class BindPhone private constructor() {
        /**
         * The private constructor leaves this companion as the class's only use; NUMBER_NEXT holds
         * the very instance numberNext, "bind_phone.number_next".
         */
        companion object {
            @JvmField
            val NUMBER_NEXT: BindPhoneEvent = BindPhoneEvent.numberNext
        }
    }

    /** The [SecurePushEvent]s of the suspicious sign-in screen, under the names it uses. */
    object SuspiciousEnter {
        /**
         * SHOW and ERROR keep their secure_push names, "secure_push.show_dialog" and
         * "secure_push.change_pass_error"; this object adds no namespace of its own.
         */
        @JvmField
        val SHOW: SecurePushEvent = SecurePushEvent.showDialog

        @JvmField
        val ERROR: SecurePushEvent = SecurePushEvent.changePassError
    }

    /**
     * Prefixes with "account_not_authorized."; openRelogin, for example, carries
     * "account_not_authorized.open_relogin".
     */
    class AccountNotAuthorizedEvent(event: String) :
        Event("account_not_authorized.$event") {
        companion object {
            @JvmField
            val show: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("show")

            @JvmField
            val dismiss: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("dismiss")

            @JvmField
            val openRelogin: AccountNotAuthorizedEvent = AccountNotAuthorizedEvent("open_relogin")
        }
    }

    /**
     * Prefixes with "local."; bundleIsNullInCallProviderClient carries
     * "local.bundle_is_null_in_call_provider_client".
     */
    class LocalEvent(event: String) : Event("local.$event") {
        companion object {
            @JvmField
            val masterTokenCorrupting: LocalEvent = LocalEvent("master_token_corrupting")

            @JvmField
            val syncedBySso: LocalEvent = LocalEvent("synced_by_sso")

            @JvmField
            val providerCallPassportProcess: LocalEvent = LocalEvent("provider_call_passport_process")

            @JvmField
            val bundleIsNullInCallProviderClient: LocalEvent = LocalEvent("bundle_is_null_in_call_provider_client")

            @JvmField
            val applicationRemoveAccount: LocalEvent = LocalEvent("application_remove_account")
        }
    }

    /**
     * Unlike the other subclasses, this passes its argument to Event unchanged, so the name gets
     * no namespace and no dot; amSystemInfo's name is its string argument verbatim, spaces
     * included.
     */
    class AmSystemInfoEvent(event: String) : Event(event) {
        companion object {
            @JvmField
            val amSystemInfo: AmSystemInfoEvent = AmSystemInfoEvent("AM_System AM info v3")
        }
    }

    /**
     * The [AuthEvent.AuthQrEvent]s of the sign-in on a TV, under the names its screen uses.
     */
    object Auth {
        /**
         * SUCCESS is AuthEvent.AuthQrEvent.succeeded itself, so it logs "auth.qr.succeeded"; the
         * other AuthQrEvent constants have no alias here.
         */
        object QrOnTv {
            @JvmField
            val SUCCESS: AuthEvent.AuthQrEvent = AuthEvent.AuthQrEvent.succeeded
        }

        /** The mail sign-in's events, under the names its screens use. */
        object Social {
            /**
             * Both aliases keep their full names: SUCCESS logs "auth.social.gimap.success" and
             * RELOGIN logs "auth.social.gimap.cancel_to_another_provider".
             */
            object Gimap {
                @JvmField
                val SUCCESS: AuthEvent.AuthSocialEvent.AuthSocialGimapEvent =
                    AuthEvent.AuthSocialEvent.AuthSocialGimapEvent.success

                /** The address belongs to a provider with a sign-in of its own: the caller signs in there. */
                @JvmField
                val RELOGIN: AuthEvent.AuthSocialEvent.AuthSocialGimapEvent =
                    AuthEvent.AuthSocialEvent.AuthSocialGimapEvent.cancelToAnotherProvider
            }
        }
    }

    /**
     * The [PaymentAuthEvent]s under the names the token and auth SDK screens use.
     */
    object PaymentAuth {
        /**
         * This object refers to PaymentAuthEvent, declared further down; the order is harmless
         * because reading REQUIRED first initialises PaymentAuthEvent's companion and then takes
         * its required instance. PaymentAuthEvent.success has no alias here.
         */
        @JvmField
        val REQUIRED: PaymentAuthEvent = PaymentAuthEvent.required

        @JvmField
        val NATIVE_OPEN: PaymentAuthEvent = PaymentAuthEvent.nativeOpen

        @JvmField
        val WEB_OPEN: PaymentAuthEvent = PaymentAuthEvent.webOpen
    }

    /**
     * Prefixes with "payment_auth."; required and REQUIRED are one object,
     * "payment_auth.required", so PaymentAuth.REQUIRED and both companion fields compare equal by
     * identity.
     */
    class PaymentAuthEvent(event: String) : Event("payment_auth.$event") {
        companion object {
            /**
             * required must stay declared above REQUIRED, because companion properties initialise
             * in declaration order and REQUIRED reads required's value.
             */
            @JvmField
            val required: PaymentAuthEvent = PaymentAuthEvent("required")

            /** [required] under the name the auth SDK step reports it by. */
            @JvmField
            val REQUIRED: PaymentAuthEvent = required

            @JvmField
            val nativeOpen: PaymentAuthEvent = PaymentAuthEvent("native_open")

            @JvmField
            val webOpen: PaymentAuthEvent = PaymentAuthEvent("web_open")

            /**
             * success is reached only as PaymentAuthEvent.success and carries
             * "payment_auth.success".
             */
            @JvmField
            val success: PaymentAuthEvent = PaymentAuthEvent("success")
        }
    }

    class SsoEvent(event: String) : Event("sso.$event") {
        companion object {
            @JvmField val contentProviderClientError: SsoEvent = SsoEvent("content_provider_client_error")
            @JvmField val isTrustedError: SsoEvent = SsoEvent("is_trusted_error")
            @JvmField val sendBroadcastInBootstrap: SsoEvent = SsoEvent("send_broadcast_in_bootstrap")
            @JvmField val sendBroadcastInBackup: SsoEvent = SsoEvent("send_broadcast_in_backup")
            @JvmField val insertAccountsInBootstrap: SsoEvent = SsoEvent("insert_accounts_in_bootstrap")
            @JvmField val insertAccountsInBackup: SsoEvent = SsoEvent("insert_accounts_in_backup")
            @JvmField val syncAccounts: SsoEvent = SsoEvent("sync_accounts")
            @JvmField val giveAccounts: SsoEvent = SsoEvent("give_accounts")
            @JvmField val fetchAccounts: SsoEvent = SsoEvent("fetch_accounts")
            @JvmField val receiveAccounts: SsoEvent = SsoEvent("receive_accounts")
            @JvmField val insertAccountsFailed: SsoEvent = SsoEvent("insert_accounts_failed")
            @JvmField val insertAccountsStart: SsoEvent = SsoEvent("insert_accounts_start")
            @JvmField val insertAccountsFinish: SsoEvent = SsoEvent("insert_accounts_finish")
            @JvmField val createLastActionAdd: SsoEvent = SsoEvent("create_last_action_add")
        }
    }

    /**
     * "send_auth_to_track.request" is this namespace's only constant.
     */
    class SendAuthToTrackEvent(event: String) : Event("send_auth_to_track.$event") {
        companion object {
            @JvmField
            val request: SendAuthToTrackEvent = SendAuthToTrackEvent("request")
        }
    }

    /**
     * Prefixes with "diagnostic."; masterTokenDecryptError, for instance, carries
     * "diagnostic.master_token_decrypt_error".
     */
    class DiagnosticEvent(event: String) : Event("diagnostic.$event") {
        companion object {
            @JvmField
            val smsScreenClose: DiagnosticEvent = DiagnosticEvent("sms_screen_close")

            @JvmField
            val smartlockResultNull: DiagnosticEvent = DiagnosticEvent("smartlock_result_null")

            @JvmField
            val socialRegPortalAccount: DiagnosticEvent = DiagnosticEvent("social_reg_portal_account")

            @JvmField
            val showFragmentNpe: DiagnosticEvent = DiagnosticEvent("show_fragment_npe")

            @JvmField
            val authenticatorNull: DiagnosticEvent = DiagnosticEvent("authenticator_null")

            @JvmField
            val authenticatorFixed: DiagnosticEvent = DiagnosticEvent("authenticator_fixed")

            @JvmField
            val authenticatorNotFixed: DiagnosticEvent = DiagnosticEvent("authenticator_not_fixed")

            @JvmField
            val accountUpdatedInsteadOfAdd: DiagnosticEvent = DiagnosticEvent("account_updated_instead_of_add")

            @JvmField
            val accountFailedToAdd: DiagnosticEvent = DiagnosticEvent("account_failed_to_add")

            @JvmField
            val accountRecreated: DiagnosticEvent = DiagnosticEvent("account_recreated")

            @JvmField
            val accountFailedToRecreateOnDelete: DiagnosticEvent =
                DiagnosticEvent("account_failed_to_recreate_on_delete")

            @JvmField
            val accountFailedToRecreateOnAdd: DiagnosticEvent =
                DiagnosticEvent("account_failed_to_recreate_on_add")

            @JvmField
            val accountCreatedWithSyntheticName: DiagnosticEvent =
                DiagnosticEvent("account_created_with_synthetic_name")

            @JvmField
            val domikActivityExtrasNull: DiagnosticEvent = DiagnosticEvent("domik_activity_extras_null")

            @JvmField
            val sendAllCookiesForMasterToken: DiagnosticEvent =
                DiagnosticEvent("send_all_cookies_for_master_token")

            @JvmField
            val legacyDatabaseAccess: DiagnosticEvent = DiagnosticEvent("legacy_database_access")

            @JvmField
            val masterTokenUpdate: DiagnosticEvent = DiagnosticEvent("master_token_update")

            @JvmField
            val masterTokenDecryptError: DiagnosticEvent =
                DiagnosticEvent("master_token_decrypt_error")
        }
    }

    /**
     * The suffixes here contain dots themselves, so the names have three segments, e.g.
     * deviceCodeSuccess carries "device_auth.device_code.success". The properties have no written
     * type, and Kotlin infers DeviceAuthEvent from the constructor call.
     */
    class DeviceAuthEvent(event: String) : Event("device_auth.$event") {
        companion object {
            @JvmField val deviceCodeSuccess = DeviceAuthEvent("device_code.success")
            @JvmField val deviceCodeError = DeviceAuthEvent("device_code.error")
            @JvmField val submitSuccess = DeviceAuthEvent("submit.success")
            @JvmField val submitError = DeviceAuthEvent("submit.error")
            @JvmField val commitSuccess = DeviceAuthEvent("commit.success")
            @JvmField val commitError = DeviceAuthEvent("commit.error")
        }
    }

    /**
     * Prefixes with "social_application_bind."; relogined carries
     * "social_application_bind.relogined".
     */
    class SocialApplicationBindEvent(event: String) :
        Event("social_application_bind.$event") {
        companion object {
            @JvmField
            val start: SocialApplicationBindEvent = SocialApplicationBindEvent("start")

            @JvmField
            val permissionDeclined: SocialApplicationBindEvent = SocialApplicationBindEvent("permission_declined")

            @JvmField
            val permissionAccepted: SocialApplicationBindEvent = SocialApplicationBindEvent("permission_accepted")

            @JvmField
            val accountSelected: SocialApplicationBindEvent = SocialApplicationBindEvent("account_selected")

            @JvmField
            val relogined: SocialApplicationBindEvent = SocialApplicationBindEvent("relogined")

            @JvmField
            val browserResult: SocialApplicationBindEvent = SocialApplicationBindEvent("browser_result")

            @JvmField
            val result: SocialApplicationBindEvent = SocialApplicationBindEvent("result")

            @JvmField
            val error: SocialApplicationBindEvent = SocialApplicationBindEvent("error")

            @JvmField
            val cancelled: SocialApplicationBindEvent = SocialApplicationBindEvent("cancelled")
        }
    }

    /**
     * Gives the three names "applink_activity.start", "applink_activity.finish" and
     * "applink_activity.error".
     */
    class ApplinkActivityEvent(event: String) : Event("applink_activity.$event") {
        companion object {
            @JvmField
            val start: ApplinkActivityEvent = ApplinkActivityEvent("start")

            @JvmField
            val finish: ApplinkActivityEvent = ApplinkActivityEvent("finish")

            @JvmField
            val error: ApplinkActivityEvent = ApplinkActivityEvent("error")
        }
    }

    /**
     * Prefixes with "social_browser."; newIntentEmptyUrl carries
     * "social_browser.new_intent_empty_url".
     */
    class SocialBrowserEvent(event: String) : Event("social_browser.$event") {
        companion object {
            @JvmField
            val dataNull: SocialBrowserEvent = SocialBrowserEvent("data_null")

            @JvmField
            val recreate: SocialBrowserEvent = SocialBrowserEvent("recreate")

            @JvmField
            val browserNotFound: SocialBrowserEvent = SocialBrowserEvent("browser_not_found")

            @JvmField
            val browserOpened: SocialBrowserEvent = SocialBrowserEvent("browser_opened")

            @JvmField
            val openFromBrowser: SocialBrowserEvent = SocialBrowserEvent("open_from_browser")

            @JvmField
            val newIntentEmptyUrl: SocialBrowserEvent = SocialBrowserEvent("new_intent_empty_url")

            @JvmField
            val newIntentSuccess: SocialBrowserEvent = SocialBrowserEvent("new_intent_success")

            @JvmField
            val canceled: SocialBrowserEvent = SocialBrowserEvent("canceled")
        }
    }

    /**
     * Prefixes with "auth_by_track_id."; cancelFinishRegistration carries
     * "auth_by_track_id.cancel_finish_registration", a separate name from cancel's
     * "auth_by_track_id.cancel".
     */
    class AuthByTrackIdEvent(event: String) : Event("auth_by_track_id.$event") {
        companion object {
            @JvmField
            val start: AuthByTrackIdEvent = AuthByTrackIdEvent("start")

            @JvmField
            val showAcceptDialog: AuthByTrackIdEvent = AuthByTrackIdEvent("show_acept_dialog")

            @JvmField
            val userAccepted: AuthByTrackIdEvent = AuthByTrackIdEvent("user_accepted")

            @JvmField
            val showError: AuthByTrackIdEvent = AuthByTrackIdEvent("show_error")

            @JvmField
            val showFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("show_finish_registration")

            @JvmField
            val cancelFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("cancel_finish_registration")

            @JvmField
            val successFinishRegistration: AuthByTrackIdEvent = AuthByTrackIdEvent("success_finish_registration")

            @JvmField
            val cancel: AuthByTrackIdEvent = AuthByTrackIdEvent("cancel")
        }
    }

    /**
     * Prefixes with "sync."; syncFailed becomes "sync.sync_failed", repeating the word because its
     * suffix itself starts with sync_.
     */
    class SyncEvent(event: String) : Event("sync.$event") {
        companion object {
            @JvmField
            val syncFailed: SyncEvent = SyncEvent("sync_failed")

            @JvmField
            val accountNotFound: SyncEvent = SyncEvent("account_not_found")

            @JvmField
            val legacyAccountUpgraded: SyncEvent = SyncEvent("legacy_account_upgraded")

            @JvmField
            val accountRefreshed: SyncEvent = SyncEvent("account_refreshed")

            @JvmField
            val accountRepaired: SyncEvent = SyncEvent("account_repaired")

            @JvmField
            val linkageRefreshed: SyncEvent = SyncEvent("linkage_refreshed")

            @JvmField
            val getUpgradeStatusFailed: SyncEvent = SyncEvent("get_upgrade_status_failed")

            @JvmField
            val getChildrenFailed: SyncEvent = SyncEvent("get_children_failed")
        }
    }

    /**
     * Prefixes with "native_to_browser_auth."; NativeToBrowser below re-exports four of these six,
     * leaving checkboxShown and failed without an alias.
     */
    class NativeToBrowserAuthEvent(event: String) :
        Event("native_to_browser_auth.$event") {
        companion object {
            @JvmField
            val dialogShown: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("dialog_shown")

            @JvmField
            val checkboxShown: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("checkbox_shown")

            @JvmField
            val started: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("started")

            @JvmField
            val succeeded: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("succeeded")

            @JvmField
            val canceled: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("canceled")

            @JvmField
            val failed: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent("failed")
        }
    }

    /**
     * The [NativeToBrowserAuthEvent] events under the names screens reach them by.
     */
    object NativeToBrowser {
        /**
         * Each field is the same instance as its source, so DIALOG_SHOWN logs
         * "native_to_browser_auth.dialog_shown" and is identical to
         * NativeToBrowserAuthEvent.dialogShown.
         */
        @JvmField
        val DIALOG_SHOWN: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent.dialogShown

        @JvmField
        val AUTH_STARTED: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent.started

        @JvmField
        val AUTH_SUCCESS: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent.succeeded

        @JvmField
        val AUTH_CANCELED: NativeToBrowserAuthEvent = NativeToBrowserAuthEvent.canceled
    }

    /**
     * Names take the form "social_reg.<event>".
     */
    class SocialReg(event: String) : Event("social_reg.$event") {
        /**
         * SUCCESS is upper case like the alias objects, yet it is built here rather than taken
         * from another class, and it carries "social_reg.success".
         */
        companion object {
            @JvmField
            val SUCCESS: SocialReg = SocialReg("success")
        }
    }

    /**
     * "web_card_push.bad_payload" is the only constant in this namespace.
     */
    class WebCardPushEvent(event: String) :
        Event("web_card_push.$event") {
        companion object {
            @JvmField
            val badPayload: WebCardPushEvent = WebCardPushEvent("bad_payload")
        }
    }

    abstract class Event(@JvmField val eventName: String) {
        /**
         * Returning eventName makes an event yield just its name in string templates or
         * concatenation, e.g. CoreEvent.getToken renders as "core.get_token".
         */
        override fun toString(): String = eventName
    }
}
