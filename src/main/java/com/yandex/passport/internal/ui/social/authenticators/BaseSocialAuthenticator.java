/*
 * Base view model for social flows that bind a provider to an account already held. Each hook
 * sends one SocialBindingEvent whose parameters start from buildSocialParams for the current
 * configuration. The reporter and configuration are read from the parent on every call. Starting,
 * launching another screen and receiving its result are only reported. The outcome hooks also post
 * the account, a finish request or a mapped error into holders inherited from BaseSocialViewModel,
 * for the screen to observe.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.base.LaunchIntentProvider;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSocialAuthenticator extends BaseSocialViewModel {
    /**
     * The account the flow works for. onAccountReady reports its uid and posts this same object as
     * the result.
     */
    public final PassportAccount masterAccount;
    public final MasterToken accountInfo;

    public BaseSocialAuthenticator(LoginProperties loginProperties, SocialConfiguration configuration, SocialAnalyticsReporter socialAnalyticsReporter, PassportAccount passportAccount, Bundle bundle) {
        super(loginProperties, configuration, socialAnalyticsReporter, bundle, false);
        new SingleLiveEvent<>();
        this.masterAccount = passportAccount;
        // The account must carry credentials: if getCredentials returns null, construction throws
        // NullPointerException, so accountInfo is never null afterwards.
        MasterToken prioritySafetyCredentials = passportAccount.getCredentials();
        Objects.requireNonNull(prioritySafetyCredentials);
        this.accountInfo = prioritySafetyCredentials;
    }

    /**
     * Sends activityResult with request_code and result_code as decimal strings; for example,
     * requestCode 101 with resultCode -1 adds "101" and "-1" to the configuration's params. No
     * state is posted, so the flow's outcome comes from another hook.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialAnalyticsReporter socialAnalyticsReporter = this.socialReporter;
        SocialConfiguration socialConfiguration = this.configuration;
        Objects.requireNonNull(socialAnalyticsReporter);
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Map<String, String> params = socialAnalyticsReporter.buildSocialParams(socialConfiguration);
        String requestCodeValue = Integer.toString(requestCode);
        Intrinsics.checkNotNullExpressionValue(requestCodeValue, "toString(requestCode)");
        // The cast succeeds only when buildSocialParams returns a SimpleArrayMap. The puts change
        // that same object, which is why sendEvent below still passes params and the added keys
        // are included.
        SimpleArrayMap paramsMap = (SimpleArrayMap) params;
        paramsMap.put("request_code", requestCodeValue);
        String resultCodeValue = Integer.toString(resultCode);
        Intrinsics.checkNotNullExpressionValue(resultCodeValue, "toString(resultCode)");
        paramsMap.put("result_code", resultCodeValue);
        AnalyticsEvents.SocialBindingEvent.Companion socialBindingEvent = AnalyticsEvents.SocialBindingEvent.Companion;
        socialAnalyticsReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.activityResult, params);
    }

    /**
     * Reports tryLogin with just the configuration's params and changes no state.
     */
    @Override
    public void onInitialize() {
        SocialAnalyticsReporter socialAnalyticsReporter = this.socialReporter;
        SocialConfiguration socialConfiguration = this.configuration;
        Objects.requireNonNull(socialAnalyticsReporter);
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        AnalyticsEvents.SocialBindingEvent.Companion socialBindingEvent = AnalyticsEvents.SocialBindingEvent.Companion;
        socialAnalyticsReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.tryLogin, socialAnalyticsReporter.buildSocialParams(socialConfiguration));
    }

    /**
     * The user left the flow: it is reported as a cancel, progress turns on and the screen is asked
     * to finish. An account is delivered by onAccountReady instead.
     */
    public void finishWithCancel() {
        SocialAnalyticsReporter socialAnalyticsReporter = this.socialReporter;
        SocialConfiguration socialConfiguration = this.configuration;
        Objects.requireNonNull(socialAnalyticsReporter);
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        AnalyticsEvents.SocialBindingEvent.Companion socialBindingEvent = AnalyticsEvents.SocialBindingEvent.Companion;
        socialAnalyticsReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.cancel, socialAnalyticsReporter.buildSocialParams(socialConfiguration));
        this.progressVisible.setValue(Boolean.TRUE);
        this.finishRequested.setValue(Boolean.TRUE);
    }

    /**
     * The throwable goes to the reporter first, then ErrorMapper turns it into the value posted to
     * errors; the progress and finish holders are left as they are.
     */
    public void onError(Throwable throwable) {
        this.socialReporter.reportSocialError(this.configuration, throwable);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.errors.setValue(ErrorMapper.fromThrowable(throwable));
    }

    /**
     * Logs showActivity with the launch's request_code before posting the provider to
     * startActivityRequest.
     */
    public void showActivity(LaunchIntentProvider showActivityInfo) {
        SocialAnalyticsReporter socialAnalyticsReporter = this.socialReporter;
        SocialConfiguration socialConfiguration = this.configuration;
        // The request code is read before any null check, so a null provider throws
        // NullPointerException here, before anything is reported.
        int requestCode = showActivityInfo.requestCode;
        Objects.requireNonNull(socialAnalyticsReporter);
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Map<String, String> params = socialAnalyticsReporter.buildSocialParams(socialConfiguration);
        String requestCodeValue = Integer.toString(requestCode);
        Intrinsics.checkNotNullExpressionValue(requestCodeValue, "toString(requestCode)");
        ((SimpleArrayMap) params).put("request_code", requestCodeValue);
        AnalyticsEvents.SocialBindingEvent.Companion socialBindingEvent = AnalyticsEvents.SocialBindingEvent.Companion;
        socialAnalyticsReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.showActivity, params);
        Intrinsics.checkNotNullParameter(showActivityInfo, "showActivityInfo");
        this.startActivityRequest.setValue(showActivityInfo);
    }

    /**
     * Reports accountReady with the uid, then posts masterAccount to accountResult; the account
     * delivered is always the one given at construction.
     */
    public void onAccountReady() {
        SocialAnalyticsReporter socialAnalyticsReporter = this.socialReporter;
        SocialConfiguration socialConfiguration = this.configuration;
        PassportAccount passportAccount = this.masterAccount;
        Objects.requireNonNull(socialAnalyticsReporter);
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Intrinsics.checkNotNullParameter(passportAccount, "masterAccount");
        Map<String, String> params = socialAnalyticsReporter.buildSocialParams(socialConfiguration);
        // String.valueOf turns the uid value into its decimal string form.
        String uid = String.valueOf(passportAccount.getUid().getValue());
        ((SimpleArrayMap) params).put("uid", uid);
        AnalyticsEvents.SocialBindingEvent.Companion socialBindingEvent = AnalyticsEvents.SocialBindingEvent.Companion;
        socialAnalyticsReporter.sendEvent(AnalyticsEvents.SocialBindingEvent.accountReady, params);
        PassportAccount passportAccount2 = this.masterAccount;
        Intrinsics.checkNotNullParameter(passportAccount2, "account");
        this.accountResult.setValue(passportAccount2);
    }
}
