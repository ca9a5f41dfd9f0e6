/*
 * Observer on the smart lock fragment that starts the credentials request the first time it fires.
 * The fragment's smartLockRequested flag limits the request to one per flag lifetime. On later
 * events it posts an IdentifierParams with three nulls and false to smartLockResultEvent, so
 * result observers still receive a value.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.util.TypedObserver;

public final class AuthStartObserver implements TypedObserver {
    public final /* synthetic */ IdentifierSmartLockFragment fragment;

    public AuthStartObserver(IdentifierSmartLockFragment identifierSmartLockFragment) {
        this.fragment = identifierSmartLockFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifierSmartLockFragment identifierSmartLockFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        // smart lock is asked only once; later calls post an empty result
        if (!identifierSmartLockFragment.smartLockRequested) {
            identifierSmartLockFragment.smartLockDelegate.requestCredentials(identifierSmartLockFragment.requireActivity(), identifierSmartLockFragment);
            // The flag is set after the request call, so the else branch runs only on events that
            // come after it.
            identifierSmartLockFragment.smartLockRequested = true;
        } else {
            identifierSmartLockFragment.commonViewModel.smartLockResultEvent.postValue(new IdentifierParams(null, null, null, false));
        }
    }
}
