/*
 * Decides, once the account's permissions response is known, whether the auth SDK flow goes on to
 * a network authorization step or stops on the result screen. It also carries the permissions
 * response and the chosen account through a Parcel. execute is the only method that reads
 * presenter state. A null return from it ends the chain of steps, and a non-null return is the
 * next step to run.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yandex.passport.internal.AccountItem;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.network.response.PermissionsResult;

import java.util.Objects;

public class AccountResultStep extends AuthSdkState implements Parcelable {
    public static final Creator<AccountResultStep> CREATOR = new Creator<AccountResultStep>() {
        @Override
        public AccountResultStep createFromParcel(Parcel in) {
            return new AccountResultStep(in);
        }

        @Override
        public AccountResultStep[] newArray(int size) {
            return new AccountResultStep[size];
        }
    };

    public final PermissionsResult response;
    @NonNull
    public final PassportAccount account;

    public AccountResultStep(PermissionsResult response, @NonNull PassportAccount account) {
        super();
        this.response = response;
        this.account = account;
    }

    @Override
    public AuthSdkState execute(@NonNull AuthSdkPresenter presenter) {
        // With nothing left to grant it moves on to NetworkAuthStep unless the presenter's flag is set
        // (the caller forces the consent). With the flag set, the granted scopes are shown too.
        if (!response.granted && !presenter.properties.flag) {
            // The same response and account are handed on, so the next step starts from what this
            // step already holds.
            return new NetworkAuthStep(response, account);
        }
        // Иначе отдаём результат экрану и отправляем событие в аналитику
        presenter.stateLiveData.postValue(new AuthSdkPresenter.ResultState(response, account));
        EventReporter2 reporter = presenter.reporter;
        String clientId = presenter.properties.clientId;
        ArrayMap<String, String> params = new ArrayMap<>();
        // The client id is sent under the key "reporter" in the analytics parameters.
        params.put("reporter", clientId);
        reporter.eventReporter.reportEvent(AnalyticsEvents.LoginSdkEvent.showScopes, params);
        // Null means there is no next step, so the flow stays on the result screen.
        return null;
    }

    @NonNull
    @Override
    public PassportAccount getMasterAccount() {
        return account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is response, then account, and the private constructor reads them back
        // in that same order, so the two must change together.
        dest.writeParcelable(response, flags);
        dest.writeParcelable(account, flags);
    }

    private AccountResultStep(Parcel in) {
        super(in);
        response = in.readParcelable(PermissionsResult.class.getClassLoader());
        // The account is read with AccountItem's class loader and must be present, since
        // requireNonNull throws NullPointerException rather than leave the @NonNull field null.
        account = Objects.requireNonNull(in.readParcelable(AccountItem.class.getClassLoader()));
    }
}
