/*
 * Auth SDK state that exchanges a chosen account's credentials and permissions response for an
 * expiring token, then picks the next state. On success it packs the token, uid, client id, an
 * optional decoded JWT and the merged scope list into an AuthResult and moves to a token result
 * state. A required payment auth is sent to analytics and leads to a payment auth state. Any other
 * exception is reported through the presenter, and the method returns null. Both fields are
 * parcelled so the state can be rebuilt.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.AccountItem;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.entities.JwtToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.exception.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.response.ExpiringToken;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.network.response.PermissionsResult;

import app.bradenix.network.PassportUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NetworkAuthStep extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<NetworkAuthStep> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new NetworkAuthStep(parcel);
        }

        public Object[] newArray(int i) {
            return new NetworkAuthStep[i];
        }
    };
    public final PassportAccount account;
    public final PermissionsResult response;

    public NetworkAuthStep(PermissionsResult permissionsResult, PassportAccount passportAccount) {
        this.response = permissionsResult;
        this.account = passportAccount;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public AuthSdkState execute(AuthSdkPresenter authSdkPresenter) {
        AuthResult authResult;
        try {
            // The URI passed to the token request comes from the URL factory for the environment
            // set in the login properties' filter.
            Uri build = authSdkPresenter.urlFactory.forEnvironment(authSdkPresenter.args.properties.filter.environment).build();
            ExpiringToken fetchExpiringToken = authSdkPresenter.backend().fetchExpiringToken(this.account.getCredentials(), this.response.clientId, build);
            // A JWT is decoded only when the caller supplied a jwt requester and the token has a
            // value; in every other case decodeJwt stays null.
            JwtToken decodeJwt = (authSdkPresenter.args.jwtRequester == null || fetchExpiringToken.value == null) ? null : authSdkPresenter.backend().decodeJwt(fetchExpiringToken.value);
            Uid uid = this.account.getUid();
            // The client id stored in the result comes from the presenter's arguments, not from
            // the permissions response used in the token request above.
            String str = authSdkPresenter.args.clientId;
            PermissionsResult permissionsResult = this.response;
            List<PermissionsResult.ScopeItem> list = permissionsResult.alreadyGrantedScopes;
            List<PermissionsResult.ScopeItem> list2 = permissionsResult.requestedScopes;
            Intrinsics.checkNotNullParameter(fetchExpiringToken, "result");
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(str, "clientId");
            Intrinsics.checkNotNullParameter(list, "alreadyGrantedScopes");
            Intrinsics.checkNotNullParameter(list2, "requestedScopes");
            // Already granted scopes come first, then requested ones. For example, granted [a, b]
            // and requested [b, c] give [a, b, b, c], which becomes [a, b, c] after the next step.
            List scopes = CollectionsKt.plus(PassportUtilsKt.collectResponseItems(list), PassportUtilsKt.collectResponseItems(list2));
            Intrinsics.checkNotNullParameter(scopes, "<this>");
            // Drops duplicate scopes while keeping their order
            List distinctScopes = CollectionsKt.toList(CollectionsKt.toMutableSet(scopes));
            ArrayList scopeList = new ArrayList<>(distinctScopes);
            authResult = new AuthResult(fetchExpiringToken, uid, str, decodeJwt, scopeList);
        } catch (PaymentAuthRequiredException e) {
            // A required payment auth is not treated as an error. It is logged as an analytics
            // event tagged where=authSdk, and the flow branches to a payment state.
            EventReporter2 eventReporter2 = authSdkPresenter.reporter;
            Objects.requireNonNull(eventReporter2);
            Intrinsics.checkNotNullParameter("authSdk", "where");
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("where", "authSdk");
            EventReporter eventReporter = eventReporter2.eventReporter;
            AnalyticsEvents.PaymentAuthEvent paymentAuthEvent = AnalyticsEvents.PaymentAuthEvent.REQUIRED;
            eventReporter.reportEvent(AnalyticsEvents.PaymentAuthEvent.REQUIRED, params);
            PaymentAuthArguments arguments = e.arguments;
            return new PaymentAuthRequiredState(this.account, this.response, arguments);
        } catch (Exception e2) {
            // Other failures go to the presenter's error reporting together with the account.
            // authResult stays null, so null is returned and no successor state runs.
            authSdkPresenter.reportError(e2, this.account);
            authResult = null;
        }
        if (authResult == null) {
            return null;
        }
        return new TokenResultState(authResult);
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public PassportAccount getMasterAccount() {
        return this.account;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The response is written before the account; the parcel constructor must read them back
        // in this same order.
        parcel.writeParcelable(this.response, i);
        parcel.writeParcelable(this.account, i);
    }

    /**
     * The base class reads its part first. The account is loaded with the AccountItem class loader
     * and must be non-null, while the response is not checked.
     */
    public NetworkAuthStep(Parcel parcel) {
        super(parcel);
        this.response = (PermissionsResult) parcel.readParcelable(PermissionsResult.class.getClassLoader());
        PassportAccount passportAccount = (PassportAccount) parcel.readParcelable(AccountItem.class.getClassLoader());
        Objects.requireNonNull(passportAccount);
        this.account = passportAccount;
    }
}
