/*
 * Auth SDK state that picks the account to authorize, either by uid or, when there is no uid, from
 * the accounts that pass the login filter. A found account leads to a master account state.
 * Otherwise loading is turned off and the flow moves to an entity result step with null. The uid
 * is the only parcelled field and may be null.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;

public class UidAuthStep extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<UidAuthStep> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new UidAuthStep(parcel);
        }

        public Object[] newArray(int i) {
            return new UidAuthStep[i];
        }
    };
    public final Uid uid;

    public UidAuthStep(Uid uid2) {
        this.uid = uid2;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.AuthSdkState
    public AuthSdkState execute(AuthSdkPresenter authSdkPresenter) {
        // Without a uid, an account is chosen only when the filter leaves exactly one. Zero or
        // several matches both fall through to the null result.
        if (this.uid == null) {
            ArrayList<PassportAccount> filterAccounts = (ArrayList) authSdkPresenter.args.properties.filter.filterAccounts(authSdkPresenter.accountsUpdater.getAccountsSnapshot().getAccountEntities());
            if (filterAccounts.size() == 1) {
                return new MasterAccountState(filterAccounts.get(0));
            }
            authSdkPresenter.setLoading(false);
            return new EntityResultStep(null);
        }
        // A master account action carrying null is published before the uid lookup, unlike the
        // no-uid path.
        authSdkPresenter.stateLiveData.setValue(new AuthSdkPresenter.MasterAccountAction(null));
        PassportAccount findAccountEntity = AccountsSnapshot.findAccountEntity(authSdkPresenter.accountsUpdater.getAccountsSnapshot().accounts, null, this.uid, null);
        if (findAccountEntity != null) {
            return new MasterAccountState(findAccountEntity);
        }
        authSdkPresenter.setLoading(false);
        return new EntityResultStep(null);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
    }

    public UidAuthStep(Parcel parcel) {
        super(parcel);
        this.uid = (Uid) parcel.readParcelable(Uid.class.getClassLoader());
    }
}
